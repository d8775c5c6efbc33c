/*
 * Base binding for the contact-list invite row. It holds the row's ConstraintLayout and the
 * ComposeView inside it, and offers an inflate helper that builds the row from the
 * contact_list_invite_row layout.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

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

  /**
   * Inflates the layout through the default binding component and returns its binding. When
   * attachToRoot is false, root supplies only layout parameters and the row is not added to it.
   */
  public static ContactListInviteRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ContactListInviteRowBinding>inflateInternal(inflater, R.layout.contact_list_invite_row, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
