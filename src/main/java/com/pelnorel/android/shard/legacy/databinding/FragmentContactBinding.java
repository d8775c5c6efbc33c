/*
 * Typed holder for the contact screen's tab strip and view pager; the constructor takes the root
 * first and the binding component last, unlike its sibling bindings.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentContactBinding extends ViewDataBinding {
    public final TabLayout tabs;
    public final CwViewPager viewPager;

    public FragmentContactBinding(View _root, CwViewPager viewPager, TabLayout tabs, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}
