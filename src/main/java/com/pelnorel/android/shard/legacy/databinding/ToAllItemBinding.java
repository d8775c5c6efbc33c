package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

/**
 * Row for one entry of a checkable list: name, toallCheckbox and root layout.
 */
public abstract class ToAllItemBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final CheckBox toallCheckbox;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Parameter order is name, toallCheckbox, root, which differs from the field order.
   */
  public ToAllItemBinding(Object _bindingComponent, View _root,
      TextView name, CheckBox toallCheckbox, ConstraintLayout root) {
    // No local fields, so the toallCheckbox state is not observed by this binding.
    super(_bindingComponent, _root, 0);
    this.name = name;
    this.toallCheckbox = toallCheckbox;
    this.root = root;
  }

  public static ToAllItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ToAllItemBinding>inflateInternal(inflater, R.layout.to_all_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
