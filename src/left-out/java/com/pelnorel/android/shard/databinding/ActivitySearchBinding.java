/*
 * Holds typed references to the search screen's toolbar, tab strip and pager. They are assigned
 * once in the constructor, and the layout has no bound variables and no observed fields.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final CwViewPager viewPager;

	public ActivitySearchBinding(
        final View _root,
        final Toolbar toolbarArg,
        final CwViewPager viewPagerArg,
        final TabLayout tabLayoutArg,
        final Object _bindingComponent) {
		// Zero observed-field slots, so the base class keeps no observers for this layout; note
		// the root comes first and the binding component last.
		super(0, _root, _bindingComponent);
        this.tabLayout = tabLayoutArg;
        this.toolbar = toolbarArg;
        this.viewPager = viewPagerArg;
    }
}
