/*
 * Abstract holder for the file-preview screen's root ConstraintLayout, toolbar and ViewPager2; it
 * declares setViewModel for a subclass to implement.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel;

public abstract class ActivityFilePreviewBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  public ActivityFilePreviewBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, Toolbar toolbar, ViewPager2 viewPager) {
    // Zero observable slots are passed because this layout binds no LiveData; the implementation's
    // onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(FilePreviewViewModel viewModel);
}
