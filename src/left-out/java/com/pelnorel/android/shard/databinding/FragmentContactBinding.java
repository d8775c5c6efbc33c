/*
 * Abstract holder for a contact screen's TabLayout and CwViewPager, each assigned once in the
 * constructor; the constructor takes the pager before the tabs, unlike the field order.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentContactBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final CwViewPager viewPager;

    public FragmentContactBinding(View view, CwViewPager viewPager, TabLayout tabLayout, Object obj) {
        super(0, view, obj);
        this.tabLayout = tabLayout;

        this.viewPager = viewPager;

    }
}
