/*
 * Holds the toolbar and FrameLayout container of the room message search screen as final fields,
 * with no variables or observable slots.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRoomMessageSearchBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout container;

    /**
     * Takes root, container and toolbar before the binding component, so callers must keep this
     * order.
     */
    public ActivityRoomMessageSearchBinding(View root, FrameLayout container
                          , Toolbar toolbar
            , Object bindingComponent
        ) {
            // The 0 means the binding watches no observables.
            super(bindingComponent, root, 0
        );
        this.toolbar = toolbar;
        this.container = container;
    }
}
