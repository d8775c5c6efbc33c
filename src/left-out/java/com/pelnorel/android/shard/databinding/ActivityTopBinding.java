/*
 * Abstract binding for a screen with an app bar, bottom navigation, a content frame, a spinner and
 * a toolbar, plus the binding of an included progress layout. Each is assigned once in the
 * constructor. Like ActivityTimelineBinding, it passes 1 as the first superclass argument, and it
 * requires subclasses to supply setupContent().
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityTopBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final BottomNavigationView bottomNavigation;

  public final FrameLayout contentFrame;

  public final ViewProgressFullScreenBinding progressBinding;

  public final Spinner spinner;

  public final Toolbar toolbar;

  public ActivityTopBinding(Object bindingComponent, View view, AppBarLayout appBar,
      BottomNavigationView bottomNavigation, FrameLayout contentFrame,
      ViewProgressFullScreenBinding progressBinding, Spinner spinner, Toolbar toolbar) {
    super(1, view, bindingComponent);
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.contentFrame = contentFrame;
    this.progressBinding = progressBinding;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  /**
   * ActivityTopBindingImpl implements this with an empty body.
   */
  public abstract void setupContent();
}
