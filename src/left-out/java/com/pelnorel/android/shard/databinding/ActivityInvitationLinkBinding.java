/*
 * Abstract holder for the invitation-link screen. It keeps an action button, the link, hint and
 * empty texts, an image, divider and background views, a Flow, a content layout, a toolbar and the
 * included current-account binding. It also holds the InvitationLinkViewModel that a subclass
 * binds through setViewModel.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.InvitationLinkViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityInvitationLinkBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final View backgroundView;

  public final Flow buttonFlow;

  public final ConstraintLayout contentLayout;

  public final ViewCurrentAccountBinding currentAccountBinding;

  public final View dividerView;

  public final TextView emptyText;

  public final TextView hintText;

  public final ImageView imageView;

  public final TextView linkText;

  public final MaterialToolbar toolbar;

  public InvitationLinkViewModel mViewModel;

  public ActivityInvitationLinkBinding(Object _bindingComponent, View _root,
      ViewCurrentAccountBinding currentAccountBinding,
      MaterialButton actionButton, View dividerView, TextView linkText, View backgroundView,
      TextView emptyText, ConstraintLayout contentLayout, ImageView imageView, Flow buttonFlow,
      TextView hintText, MaterialToolbar toolbar) {
    // 9 sets how many observable slots a subclass can register, as localFieldId values 0 to 8.
    super(_bindingComponent, _root, 9);
    this.currentAccountBinding = currentAccountBinding;
    this.actionButton = actionButton;
    this.dividerView = dividerView;
    this.linkText = linkText;
    this.backgroundView = backgroundView;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.buttonFlow = buttonFlow;
    this.hintText = hintText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(InvitationLinkViewModel viewModel);
}
