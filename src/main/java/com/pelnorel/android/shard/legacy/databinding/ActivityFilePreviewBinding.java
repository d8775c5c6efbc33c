/*
 * Declares the file-preview screen's bound views: the root layout, a toolbar and a ViewPager2.
 * There are no variables, and the 0 passed to super reserves no observer slots, so nothing here is
 * updated from data.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityFilePreviewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final ViewPager2 activityFilePreviewViewPager;

    public ActivityFilePreviewBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, Toolbar toolbar, ViewPager2 activityFilePreviewViewPager) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.activityFilePreviewViewPager = activityFilePreviewViewPager;
    }

}
