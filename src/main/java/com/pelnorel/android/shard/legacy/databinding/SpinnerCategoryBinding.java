/*
 * Abstract base that passes localFieldCount, root and component through to ViewDataBinding in the
 * order it expects.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerCategoryBinding extends ViewDataBinding {

    public SpinnerCategoryBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
