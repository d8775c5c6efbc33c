/*
 * Holds the room member list screen's views, including the binding of an included empty-contact
 * layout, for ActivityRoomMemberListBindingImpl to fill.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRoomMemberListBinding extends ViewDataBinding {
    public final ViewEmptyContactBinding emptyContactBinding;
    public final RecyclerView roomMemberListRecyclerView;
    public final Toolbar toolbar;

    public ActivityRoomMemberListBinding(Object bindingComponent,
                            View root,
                            ViewEmptyContactBinding emptyContactBinding
                          , RecyclerView roomMemberListRecyclerView
                          , Toolbar toolbar
        ) {
            // The 1 reserves the single slot the subclass uses to watch the included empty-contact
            // binding.
            super(bindingComponent, root, 1
        );
        this.emptyContactBinding = emptyContactBinding;
        this.roomMemberListRecyclerView = roomMemberListRecyclerView;
        this.toolbar = toolbar;
    }
}
