/*
 * Abstract binding for a layout whose only exposed view is a RecyclerView, which the subclass
 * supplies; the 0 passed to the superclass matches having no observed fields.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewRecyclerBinding extends ViewDataBinding {
    public static final int layoutIndex;
    public final RecyclerView recyclerView;

    static {
        layoutIndex = 0;
    }

    public ViewRecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
