package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContactListInviteRowBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ConstraintLayout rowRoot;

  public final ComposeView contactListInviteView;

  static {
    ZERO = 0;
  }

  public ContactListInviteRowBinding(Object _bindingComponent, View _root,
      ConstraintLayout rowRoot, ComposeView contactListInviteView) {
    super(_bindingComponent, _root, 0);
    this.rowRoot = rowRoot;
    this.contactListInviteView = contactListInviteView;
  }
}
