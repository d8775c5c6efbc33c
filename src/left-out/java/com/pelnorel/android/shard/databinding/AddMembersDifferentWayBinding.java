/*
 * Abstract binding that exposes a single invite button, assigned once in the constructor, and a
 * static defaultIndex that the static block fixes at 0. Its constructor takes the view first and
 * the binding component last.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AddMembersDifferentWayBinding extends ViewDataBinding {

  public static final int defaultIndex;

  public final MaterialButton inviteButton;

  static {
    defaultIndex = 0;
  }

  public AddMembersDifferentWayBinding(View view, MaterialButton inviteButton, Object bindingComponent) {
    super(0, view, bindingComponent);
    this.inviteButton = inviteButton;
  }
}
