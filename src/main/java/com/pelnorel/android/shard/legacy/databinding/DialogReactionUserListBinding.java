/*
 * Exposes a TabLayout, a ViewPager and a separator view of a reaction user list layout as final
 * fields. Both DialogReactionUserListBindingImpl and DialogReactionUserListBindingLandImpl extend
 * it, and ViewDataBinding is told that no fields are observed.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class DialogReactionUserListBinding extends ViewDataBinding {

    public final View separatorView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public DialogReactionUserListBinding(Object bindingComponent, View root
        , View separatorView, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.separatorView = separatorView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
