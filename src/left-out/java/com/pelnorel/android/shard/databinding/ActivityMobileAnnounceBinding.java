/*
 * Declares the mobile announcement screen's binding. It holds a content group, a message text, a
 * review button, a toolbar and the binding of an included full-screen progress layout, plus the
 * view model whose LiveData drive them.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.MobileAnnounceViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMobileAnnounceBinding extends ViewDataBinding {
  public final Group contentGroup;

  public final ViewProgressFullScreenBinding progressBinding;

  public final TextView messageView;

  public final MaterialButton reviewButton;

  public final Toolbar toolbar;

  /**
   * Written by setViewModel in the subclass, which then marks it dirty and requests a rebind.
   */
  public MobileAnnounceViewModel mViewModel;

  public ActivityMobileAnnounceBinding(Object _bindingComponent, View _root,
      Group contentGroup, ViewProgressFullScreenBinding progressBinding, TextView messageView,
      MaterialButton reviewButton, Toolbar toolbar) {
    // The 3 matches local field ids 0 to 2, which the subclass's q accepts.
    super(3, _root, _bindingComponent);
    this.contentGroup = contentGroup;
    this.progressBinding = progressBinding;
    this.messageView = messageView;
    this.reviewButton = reviewButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MobileAnnounceViewModel viewModel);
}
