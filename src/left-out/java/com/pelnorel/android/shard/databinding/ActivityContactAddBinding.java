/*
 * Abstract binding that holds final references to five views of the contact-add screen: the root
 * constraint layout, an edit text, a tab layout, a toolbar and a view pager. They are filled once
 * through the constructor, and a subclass maps the views and supplies them.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityContactAddBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final EditText editText;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  public ActivityContactAddBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, EditText editText, TabLayout tabLayout, Toolbar toolbar,
      ViewPager2 viewPager) {
    // The leading 0 matches the number of local field ids that the subclass's q handles, which is
    // none.
    super(0, _root, _bindingComponent);
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
