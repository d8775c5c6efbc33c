/*
 * Abstract data-binding holder for a layout with a toolbar wrapper, a text field, a tab layout, a
 * toolbar and a pager. A subclass locates these views in the inflated tree and passes them to the
 * constructor, along with the binding component and root. The constructor keeps the views in final
 * fields, so they stay fixed for the binding's life.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityContactAddBinding extends ViewDataBinding {
  public final ConstraintLayout contactAddToolbarWrapper;

  public final EditText editText;

  public final TabLayout contactAddTablayout;

  public final Toolbar contactAddToolbar;

  public final ViewPager2 contactAddViewpager;

  public ActivityContactAddBinding(Object _bindingComponent, View _root,
      ConstraintLayout contactAddToolbarWrapper, EditText editText,
      TabLayout contactAddTablayout, Toolbar contactAddToolbar, ViewPager2 contactAddViewpager) {
    // The 0 matches the Impl's onFieldChange(), which handles no observed fields.
    super(_bindingComponent, _root, 0);
    this.contactAddToolbarWrapper = contactAddToolbarWrapper;
    this.editText = editText;
    this.contactAddTablayout = contactAddTablayout;
    this.contactAddToolbar = contactAddToolbar;
    this.contactAddViewpager = contactAddViewpager;
  }
}
