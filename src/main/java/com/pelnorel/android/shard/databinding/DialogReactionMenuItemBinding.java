/*
 * Abstract binding for one reaction menu cell, exposing an ImageView icon and a TextView text. The
 * static inflate method inflates the item layout through ViewDataBinding.inflateInternal with the
 * default component, attaching it to the given parent only when asked.
 */
package com.pelnorel.android.shard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogReactionMenuItemBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView icon;

  public final TextView text;

  static {
    NONE = 0;
  }

  /**
   * Unlike the other bindings here, the root view comes first and the component last; subclasses
   * must keep that order.
   */
  public DialogReactionMenuItemBinding(View _rootNode, ImageView icon, TextView text,
      Object bindingComponent) {
    super(bindingComponent, _rootNode, 0);
    this.icon = icon;
    this.text = text;
  }

  public static DialogReactionMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogReactionMenuItemBinding>inflateInternal(inflater, R.layout.dialog_reaction_menu_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
