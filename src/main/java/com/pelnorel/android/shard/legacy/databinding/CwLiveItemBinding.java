/*
 * Base binding for a live item. It holds the item's root, a selection background, an image, a
 * name, a mute icon, a second View field named muteView and a FrameLayout container for video. It
 * also offers an inflate helper for the cw_live_item layout, and with zero local fields it
 * registers no observers.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class CwLiveItemBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ConstraintLayout cwLiveItemRoot;

  public final View cwLiveItemSelectedBackground;

  public final ImageView cwLiveItemImage;

  public final TextView cwLiveItemName;

  public final ImageView cwLiveItemMute;

  public final View muteView;

  public final FrameLayout cwLiveItemVideoViewContainer;

  static {
    ZERO = 0;
  }

  /**
   * Parameter order differs from field order, so callers pass views in this signature's order:
   * selection background, image, mute icon, name, root, muteView, container.
   */
  public CwLiveItemBinding(Object _bindingComponent, View _root,
      View cwLiveItemSelectedBackground, ImageView cwLiveItemImage, ImageView cwLiveItemMute,
      TextView cwLiveItemName, ConstraintLayout cwLiveItemRoot, View muteView,
      FrameLayout cwLiveItemVideoViewContainer) {
    super(_bindingComponent, _root, 0);
    this.cwLiveItemSelectedBackground = cwLiveItemSelectedBackground;
    this.cwLiveItemImage = cwLiveItemImage;
    this.cwLiveItemMute = cwLiveItemMute;
    this.cwLiveItemName = cwLiveItemName;
    this.cwLiveItemRoot = cwLiveItemRoot;
    this.muteView = muteView;
    this.cwLiveItemVideoViewContainer = cwLiveItemVideoViewContainer;
  }

  /**
   * Inflates cw_live_item through the default binding component and returns the binding created
   * for it.
   */
  public static CwLiveItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CwLiveItemBinding>inflateInternal(inflater, R.layout.cw_live_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
