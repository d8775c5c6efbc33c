/*
 * Abstract binding whose only view is a label TextView, which the Impl also takes as the root; it
 * observes no fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageActionListItemBinding extends ViewDataBinding {
    public final TextView label;

    public MessageActionListItemBinding(Object _bindingComponent, View _root
        , TextView label
    ) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }
}
