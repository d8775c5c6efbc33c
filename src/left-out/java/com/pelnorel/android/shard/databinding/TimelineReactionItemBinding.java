/*
 * Abstract holder for one reaction item. It keeps an icon, a ConstraintLayout and a
 * NumberTextSwitcher as public final fields, set once by the constructor. Unlike its sibling
 * holders, it has no ZERO constant.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TimelineReactionItemBinding extends ViewDataBinding {
    public final android.widget.ImageView timelineReactionIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout timelineReactionLayout;
    public final com.pelnorel.android.shard.view.NumberTextSwitcher timelineReactionTextSwitcher;

    /**
     * The order is icon, layout, switcher. TimelineReactionItemBindingImpl passes slots 1, 0 and 2
     * in that order.
     */
    public TimelineReactionItemBinding(Object _bindingComponent, View _root
        , android.widget.ImageView timelineReactionIcon
        , androidx.constraintlayout.widget.ConstraintLayout timelineReactionLayout
        , com.pelnorel.android.shard.view.NumberTextSwitcher timelineReactionTextSwitcher
    ) {
        super(0, _root, _bindingComponent);
        this.timelineReactionIcon = timelineReactionIcon;
        this.timelineReactionLayout = timelineReactionLayout;
        this.timelineReactionTextSwitcher = timelineReactionTextSwitcher;
    }

}
