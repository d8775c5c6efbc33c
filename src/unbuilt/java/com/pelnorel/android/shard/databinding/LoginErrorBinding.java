package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Login error layout with nothing bound. Only helpText and messageText are exposed.
 */
public abstract class LoginErrorBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView helpText;
    public final TextView messageText;

    static {
        DEFAULT_VALUE = 0;
    }

    public LoginErrorBinding(Object bindingComponent, View root
        , TextView helpText
        , TextView messageText
    ) {
        // 0 registration slots, since no observable value is used.
        super(bindingComponent, root, 0);
        this.helpText = helpText;
        this.messageText = messageText;
    }
}
