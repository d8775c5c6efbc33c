/*
 * Holds one PelnorelTextView and offers a static inflate that builds the binding for
 * R.layout.cw_view_text from the given inflater and container.
 */
package com.pelnorel.android.shard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.syntax.widget.PelnorelTextView;

import jp.ecstudio.chatworkandroid.R;

/**
 * Holds a single PelnorelTextView.
 */
public abstract class CwViewTextBinding extends ViewDataBinding {
    public final PelnorelTextView text;

    public CwViewTextBinding(Object bindingComponent, View root, PelnorelTextView text) {
        super(0, root, bindingComponent);
        this.text = text;
    }

    /**
     * The result of ViewDataBinding.m is cast to CwViewTextBinding, so any other object type
     * returned there fails with ClassCastException. Unlike its neighbours, this class declares no
     * rootIndex.
     */
    public static CwViewTextBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // The default mapper is read here but its value is not used.
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        return (CwViewTextBinding) ViewDataBinding.m(inflater, R.layout.cw_view_text, container, false, null);
    }
}
