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

  public final ImageView backgroundImage;

  public final TextView liveNameText;

  public final ImageView liveImage;

  public final View muteView;

  public final FrameLayout videoViewContainer;

  static {
    ZERO = 0;
  }

  public CwLiveItemBinding(Object _bindingComponent, View _root,
      View cwLiveItemSelectedBackground, ImageView backgroundImage, ImageView liveImage,
      TextView liveNameText, ConstraintLayout cwLiveItemRoot, View muteView,
      FrameLayout videoViewContainer) {
    super(_bindingComponent, _root, 0);
    this.cwLiveItemSelectedBackground = cwLiveItemSelectedBackground;
    this.backgroundImage = backgroundImage;
    this.liveImage = liveImage;
    this.liveNameText = liveNameText;
    this.cwLiveItemRoot = cwLiveItemRoot;
    this.muteView = muteView;
    this.videoViewContainer = videoViewContainer;
  }

  public static CwLiveItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CwLiveItemBinding>inflateInternal(inflater, R.layout.cw_live_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
