/*
 * Holds four views of a selectable user row (avatar image, check box, name and organization text),
 * stored once by the constructor; the 0 passed to super means no observable local fields.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewMultiUserChoiceRowBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final CheckBox checkBox;

  public final TextView nameText;

  public final TextView organizationText;

  public ViewMultiUserChoiceRowBinding(Object _bindingComponent, View _root,
      ImageView avatarImage, CheckBox checkBox, TextView nameText,
      TextView organizationText) {
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.checkBox = checkBox;
    this.nameText = nameText;
    this.organizationText = organizationText;
  }
}
