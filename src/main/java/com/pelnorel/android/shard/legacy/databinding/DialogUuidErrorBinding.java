/*
 * Exposes a single TextView of an error dialog layout as a final field, and ViewDataBinding is
 * told that no fields are observed.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogUuidErrorBinding extends ViewDataBinding {

    public final TextView errorText;

    public DialogUuidErrorBinding(Object bindingComponent, View root
        , TextView errorText) {
        super(bindingComponent, root, 0);
        this.errorText = errorText;
    }
}
