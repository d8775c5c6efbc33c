/*
 * Abstract base for a dropdown row binding that keeps the item count text, the filter name text
 * and the root LinearLayout as public final fields. The constructor sets them once, from views a
 * subclass has already mapped.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerDropdownBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView itemCount;

  public final LinearLayout rootLayout;

  public final TextView filterName;

  static {
    DEFAULT_VALUE = 0;
  }

  public SpinnerDropdownBinding(Object _bindingComponent, View _root,
      TextView itemCount, LinearLayout rootLayout, TextView filterName) {
    super(0, _root, _bindingComponent);
    this.itemCount = itemCount;
    this.rootLayout = rootLayout;
    this.filterName = filterName;
  }
}
