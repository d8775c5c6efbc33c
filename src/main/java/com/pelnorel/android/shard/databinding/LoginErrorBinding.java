/*
 * Holds the help and message text views of the login_error layout and offers a static inflate
 * entry point. There is no bound variable, so callers set the text views directly.
 */
package com.pelnorel.android.shard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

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
        super(bindingComponent, root, 0);
        this.helpText = helpText;
        this.messageText = messageText;
    }

    /**
     * Inflates R.layout.login_error with the default binding component and returns its binding.
     * attachToRoot has the usual LayoutInflater meaning for root.
     */
    public static LoginErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LoginErrorBinding>inflateInternal(inflater, R.layout.login_error, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
