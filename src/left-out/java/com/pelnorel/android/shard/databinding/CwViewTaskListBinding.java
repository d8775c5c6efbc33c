package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.syntax.widget.PelnorelTaskListView;

/**
 * Wraps a single PelnorelTaskListView. rootIndex 0 is the slot the Impl reads it from.
 */
public abstract class CwViewTaskListBinding extends ViewDataBinding {
    public final PelnorelTaskListView taskList;
    public static final int rootIndex;

    static {
        rootIndex = 0;
    }

    public CwViewTaskListBinding(final Object bindingComponent, final View root, final PelnorelTaskListView taskList) {
        super(0, root, bindingComponent);
        this.taskList = taskList;
    }
}
