/*
 * Base binding for the add-members-different-way view. It exposes only the invite button and, with
 * zero local fields, registers no observers.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AddMembersDifferentWayBinding extends ViewDataBinding {
  public static final int ZERO;

  public final MaterialButton addMembersDifferentWayInviteButton;

  static {
    ZERO = 0;
  }

  public AddMembersDifferentWayBinding(Object _bindingComponent, View _root,
      MaterialButton addMembersDifferentWayInviteButton) {
    super(_bindingComponent, _root, 0);
    this.addMembersDifferentWayInviteButton = addMembersDifferentWayInviteButton;
  }
}
