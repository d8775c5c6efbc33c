/*
 * Abstract base that forwards its arguments to ViewDataBinding, moving localFieldCount from first
 * position to last.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileOpenRangePopupBinding extends ViewDataBinding {

    public ProfileOpenRangePopupBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
