/*
 * Holds typed references to the task list screen's pager, tab strip and toolbar. With no variables
 * or observed fields, it only keeps the views the constructor assigns.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTaskListBinding extends ViewDataBinding {
    public final CwViewPager viewPager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;

	public ActivityTaskListBinding(
        final View _root,
        final Toolbar toolbarArg,
        final CwViewPager viewPagerArg,
        final TabLayout tabLayoutArg,
        final Object _bindingComponent) {
		// Zero observed-field slots; note the constructor takes the root first and the binding
		// component last.
		super(0, _root, _bindingComponent);
        this.viewPager = viewPagerArg;
        this.tabLayout = tabLayoutArg;
        this.toolbar = toolbarArg;
    }
}
