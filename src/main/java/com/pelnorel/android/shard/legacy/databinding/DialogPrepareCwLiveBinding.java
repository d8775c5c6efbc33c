/*
 * Declares a binding for the dialog_prepare_cw_live layout with no view fields; inflate builds the
 * layout through the default binding component against the given parent. The constructor takes
 * local field count, root and component in that order, and reorders them for ViewDataBinding's
 * (component, root, count) constructor.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogPrepareCwLiveBinding extends ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public DialogPrepareCwLiveBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogPrepareCwLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogPrepareCwLiveBinding>inflateInternal(inflater, R.layout.dialog_prepare_cw_live, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
