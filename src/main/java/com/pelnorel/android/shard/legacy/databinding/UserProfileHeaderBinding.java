package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Declares the profile header's text view and a LinearLayout field named headerImage, passes no
 * observed local fields, and takes the text before the layout in its constructor.
 */
public abstract class UserProfileHeaderBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final LinearLayout headerImage;

  @NonNull
  public final TextView headerText;

  public UserProfileHeaderBinding(Object _bindingComponent, View _root,
      TextView headerText, LinearLayout headerImage) {
    super(_bindingComponent, _root, 0);
    this.headerText = headerText;
    this.headerImage = headerImage;
  }
}
