/*
 * Holds only the message TextView of a copy-message dialog. The constructor stores it and passes
 * 0, the root and the component object to ViewDataBinding.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogCopyMessageBinding extends ViewDataBinding {
    public final TextView messageText;
    public static final int rootIndex;

    static {
        rootIndex = 0;
    }

    public DialogCopyMessageBinding(final Object bindingComponent, final View root, final TextView messageText) {
        super(0, root, bindingComponent);
        this.messageText = messageText;
    }
}
