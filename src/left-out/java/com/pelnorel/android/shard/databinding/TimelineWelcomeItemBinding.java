/*
 * Abstract holder for a welcome row. It keeps the row's ConstraintLayout and a ComposeView as
 * public final fields, set once by TimelineWelcomeItemBindingImpl.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TimelineWelcomeItemBinding extends ViewDataBinding {
    public static final int ZERO;
    public final androidx.constraintlayout.widget.ConstraintLayout timelineWelcomeLayout;
    public final androidx.compose.ui.platform.ComposeView timelineWelcomeView;

    static {
        ZERO = 0;
    }

    /**
     * The layout comes before the ComposeView, matching slots 0 and 1 in the subclass.
     */
    public TimelineWelcomeItemBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout timelineWelcomeLayout
        , androidx.compose.ui.platform.ComposeView timelineWelcomeView
    ) {
        super(0, _root, _bindingComponent);
        this.timelineWelcomeLayout = timelineWelcomeLayout;
        this.timelineWelcomeView = timelineWelcomeView;
    }

}
