/*
 * Abstract base for the loading layout. It holds four ImageViews and their ConstraintLayout root,
 * and offers inflate, which builds the binding through DataBindingUtil's default component.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class ViewLoadingBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block; nothing in this class reads it.
     */
    public static final int DEFAULT_VALUE;
    public final ImageView loadingTop;
    public final ImageView loadingRight;
    public final ConstraintLayout loadingRoot;
    public final ImageView loadingBottom;
    public final ImageView loadingLeft;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewLoadingBinding(Object bindingComponent, View root, ImageView loadingTop, ImageView loadingRight,
            ConstraintLayout loadingRoot, ImageView loadingBottom, ImageView loadingLeft) {
        // No observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.loadingTop = loadingTop;
        this.loadingRight = loadingRight;
        this.loadingRoot = loadingRoot;
        this.loadingBottom = loadingBottom;
        this.loadingLeft = loadingLeft;
    }

    /**
     * Inflates R.layout.view_loading into root, attaching it only when attachToRoot is true, and
     * returns the binding created for that layout.
     */
    public static ViewLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, R.layout.view_loading, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
