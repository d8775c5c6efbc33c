/*
 * Abstract binding for a row with a ConstraintLayout root and a ComposeView, both assigned once in
 * the constructor, plus a static defaultIndex fixed at 0. It passes 0 as the first superclass
 * argument.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContactListInviteRowBinding extends ViewDataBinding {

  public static final int defaultIndex;

  public final ConstraintLayout root;

  public final ComposeView inviteView;

  static {
    defaultIndex = 0;
  }

  public ContactListInviteRowBinding(Object bindingComponent, View view, ConstraintLayout root,
      ComposeView inviteView) {
    super(0, view, bindingComponent);
    this.root = root;
    this.inviteView = inviteView;
  }
}
