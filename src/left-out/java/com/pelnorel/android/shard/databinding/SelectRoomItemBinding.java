/*
 * Declares the abstract base for a room row binding with public final avatar, title and root
 * layout fields. A subclass fills them once through this constructor, from views it has already
 * found and cast.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SelectRoomItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView avatar;

  public final TextView title;

  public final ConstraintLayout rootLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public SelectRoomItemBinding(Object _bindingComponent, View _root,
      ImageView avatar, TextView title, ConstraintLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.avatar = avatar;
    this.title = title;
    this.rootLayout = rootLayout;
  }
}
