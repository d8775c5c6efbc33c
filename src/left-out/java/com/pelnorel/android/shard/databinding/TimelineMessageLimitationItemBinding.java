/*
 * Abstract holder for a message limitation row. It keeps the row's ConstraintLayout and a
 * ComposeView as public final fields, which are set once by
 * TimelineMessageLimitationItemBindingImpl.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TimelineMessageLimitationItemBinding extends ViewDataBinding {
    public static final int ZERO;
    public final androidx.constraintlayout.widget.ConstraintLayout timelineMessageLimitationLayout;
    public final androidx.compose.ui.platform.ComposeView timelineMessageLimitationView;

    static {
        ZERO = 0;
    }

    /**
     * The layout comes before the ComposeView, matching how the subclass passes slot 0 and then
     * slot 1.
     */
    public TimelineMessageLimitationItemBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout timelineMessageLimitationLayout
        , androidx.compose.ui.platform.ComposeView timelineMessageLimitationView
    ) {
        super(0, _root, _bindingComponent);
        this.timelineMessageLimitationLayout = timelineMessageLimitationLayout;
        this.timelineMessageLimitationView = timelineMessageLimitationView;
    }

}
