/*
 * Abstract binding whose only view reference is the header FrameLayout, stored after
 * ViewDataBinding gets the component, root and zero observable fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SearchMessageLimitationHeaderItemBinding extends ViewDataBinding {
    public final FrameLayout headerView;

    public SearchMessageLimitationHeaderItemBinding(Object bindingComponent, View root, FrameLayout headerView) {
        super(bindingComponent, root, 0);
        this.headerView = headerView;
    }
}
