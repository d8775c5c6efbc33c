package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * No observed fields, so 0 is passed to super.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final CwViewPager searchViewPager;

  /**
   * Arguments arrive as root, toolbar, searchViewPager, tabLayout, then component, unlike the field
   * order. Callers must follow this order.
   */
  public ActivitySearchBinding(View _root, Toolbar toolbar, CwViewPager searchViewPager, TabLayout tabLayout,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.searchViewPager = searchViewPager;
  }
}
