/*
 * Base binding for the reaction-user list dialog, exposing its separator, tab layout and view
 * pager. The constructor only stores the views passed in, and no binding variable is declared.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class DialogReactionUserListBinding extends ViewDataBinding {

  public final View separator;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public DialogReactionUserListBinding(Object _bindingComponent, View _root,
      View separator, TabLayout tabLayout, ViewPager viewPager) {
    super(0, _root, _bindingComponent);
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
