package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPrepareCwLiveBinding extends ViewDataBinding {
    /**
     * Blank final set in the static block, so callers read it at run time rather than inlining it.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public DialogPrepareCwLiveBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
