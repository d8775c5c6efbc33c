/*
 * Abstract holder for a selectable user row with an avatar, a name, organization text and a check
 * box. It declares no observed fields and, unlike its sibling holders, offers no inflate helper or
 * bindingId, so instances come from a concrete subclass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewMultiUserChoiceRowBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView viewMultiUserChoiceOrganization;

  public ViewMultiUserChoiceRowBinding(Object bindingComponent, View root, ImageView avatarImage, CheckBox checkBox, TextView nameText, TextView viewMultiUserChoiceOrganization) {
    super(bindingComponent, root, 0);
    this.avatarImage = avatarImage;
    this.checkBox = checkBox;
    this.nameText = nameText;
    this.viewMultiUserChoiceOrganization = viewMultiUserChoiceOrganization;
  }
}
