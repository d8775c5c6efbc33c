package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTaskListBinding extends ViewDataBinding {
  @NonNull
  public final CwViewPager pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order (root, toolbar, pager, tabs, component) differs from the field order. A 0
   * count means no local field ids, consistent with onFieldChange() in ActivityTaskListBindingImpl always
   * returning false.
   */
  public ActivityTaskListBinding(View _root, Toolbar toolbar, CwViewPager pager, TabLayout tabs,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }
}
