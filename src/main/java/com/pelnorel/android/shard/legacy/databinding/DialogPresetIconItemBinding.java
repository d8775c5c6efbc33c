/*
 * Holds the ImageView of an icon item layout and inflates dialog_preset_icon_item through the data
 * binding library, so callers get a typed binding back.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogPresetIconItemBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView iconView;

  static {
    NONE = 0;
  }

  public DialogPresetIconItemBinding(Object bindingComponent, View root, ImageView iconView) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
  }

  /**
   * With attachToRoot false, the parent is used only for layout params. The default binding
   * component is passed because the caller supplies none.
   */
  public static DialogPresetIconItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPresetIconItemBinding>inflateInternal(inflater, R.layout.dialog_preset_icon_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
