/*
 * Abstract base for the empty bookmark list layout; it exposes no views and passes the observable
 * field count and root to ViewDataBinding.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyBookmarkListBinding extends ViewDataBinding {
    public ViewEmptyBookmarkListBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
