/*
 * Abstract holder for the message-limitation bottom sheet layout. It exposes the container, the
 * message text and the action button, all set once in the constructor. No binding variables or
 * observed fields are declared.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentMessageLimitationBottomsheetBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout container;
    public final TextView messageText;
    public final MaterialButton actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentMessageLimitationBottomsheetBinding(Object _bindingComponent, View _root
        , FrameLayout container
        , TextView messageText
        , MaterialButton actionButton
    ) {
        // Passes 0, as the row binding does, for a layout with no observed fields.
        super(0, _root, _bindingComponent);
        this.container = container;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }
}
