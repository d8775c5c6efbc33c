/*
 * Abstract binding holding one TextView, message. Its constructor passes component, root and 0 to
 * ViewDataBinding, and inflate builds an instance from the register_error layout.
 */
package com.pelnorel.android.shard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class RegisterErrorBinding extends ViewDataBinding {

    public static final int unboundFlag = 0;
    
    public final TextView message;
  
    public RegisterErrorBinding(Object _bindingComponent, View _root, TextView message) {
        super(_bindingComponent, _root, 0);
        this.message = message;
    }

    /**
     * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
     * tree joins root.
     */
    public static RegisterErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RegisterErrorBinding>inflateInternal(inflater, R.layout.register_error, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
