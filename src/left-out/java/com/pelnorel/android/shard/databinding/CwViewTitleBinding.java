/*
 * Holds two LinearLayouts of a title view, root and infoWrapper. The constructor takes root before
 * the inner view, so callers must pass them in that order.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CwViewTitleBinding extends ViewDataBinding {
    public final LinearLayout infoWrapper;
    public static final int rootIndex;

    static {
        rootIndex = 0;
    }

    public final LinearLayout root;

    public CwViewTitleBinding(final Object bindingComponent, final View view, final LinearLayout root, final LinearLayout infoWrapper) {
        super(0, view, bindingComponent);
        this.root = root;
        this.infoWrapper = infoWrapper;
    }
}
