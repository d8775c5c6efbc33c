/*
 * Base binding type for the progress dialog: it holds the message TextView and reports zero
 * observed local fields to the parent.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCwProgressBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextView progressMessage;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogCwProgressBinding(Object _bindingComponent, View _root
        , TextView progressMessage
) {
        // The third argument is the count of observed local fields, zero here, matching
        // LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.progressMessage = progressMessage;
    }

}
