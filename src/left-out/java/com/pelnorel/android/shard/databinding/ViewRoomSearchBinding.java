/*
 * Abstract binding for a layout that exposes a RelativeLayout, a RecyclerView and the binding of
 * an included empty-search layout. The 1 passed to the superclass matches the single observed
 * field, local id 0, which the subclass uses for that included binding.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewRoomSearchBinding extends ViewDataBinding {
    public static final int layoutIndex;
    public final ViewEmptySearchBinding emptySearch;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;

    static {
        layoutIndex = 0;
    }

    public ViewRoomSearchBinding(Object bindingComponent, View root, ViewEmptySearchBinding emptySearchBinding, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        super(1, root, bindingComponent);
        this.emptySearch = emptySearchBinding;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
    }
}
