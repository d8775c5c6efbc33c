/*
 * Base binding for one row of a file list, with an icon, a name and a spec text inside a
 * ConstraintLayout root. The constructor stores the four views, and a static block sets NONE to
 * zero.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FileListItemBinding extends ViewDataBinding {

  public static final int NONE;

  public final ImageView icon;

  public final TextView name;

  public final TextView spec;

  public final ConstraintLayout rootLayout;

  static {
    NONE = 0;
  }

  public FileListItemBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView name, TextView spec, ConstraintLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.icon = icon;
    this.name = name;
    this.spec = spec;
    this.rootLayout = rootLayout;
  }
}
