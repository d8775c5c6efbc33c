/*
 * Abstract data-binding holder for a layout with eleven views. These are an app bar, a toolbar, a
 * Flow helper, four image views, a recycler view, two text views and a frame container. A concrete
 * subclass finds the views in the inflated tree and passes them to the constructor, which stores
 * them in final fields. The static bind method gives callers a typed binding for a view that has
 * already been inflated.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.ecstudio.chatworkandroid.R;

public abstract class ActivityCwLiveBinding extends ViewDataBinding {
  public final AppBarLayout cwLiveAppBarLayout;

  public final Flow cwLiveController;

  public final ImageView cwLiveEnableMyVideo;

  public final ImageView cwLiveMyMuteChange;

  public final RecyclerView cwLiveRecyclerView;

  public final Toolbar cwLiveToolbar;

  public final ImageView cwLiveTurnOff;

  public final ImageView cwLiveVideoImage;

  public final TextView cwLiveVideoShareScreenMessage;

  public final FrameLayout cwLiveVideoViewContainer;

  public final TextView cwLiveWaitMessage;

  /**
   * Subclasses pass the views by position, so a change to this parameter order has to be mirrored
   * in every super call.
   */
  public ActivityCwLiveBinding(Object _bindingComponent, View _root,
      AppBarLayout cwLiveAppBarLayout, Flow cwLiveController, ImageView cwLiveEnableMyVideo,
      ImageView cwLiveMyMuteChange, RecyclerView cwLiveRecyclerView, Toolbar cwLiveToolbar,
      ImageView cwLiveTurnOff, ImageView cwLiveVideoImage, TextView cwLiveVideoShareScreenMessage,
      FrameLayout cwLiveVideoViewContainer, TextView cwLiveWaitMessage) {
    // The 0 matches onFieldChange() in both Impl classes, which report no observed field changes.
    super(_bindingComponent, _root, 0);
    this.cwLiveAppBarLayout = cwLiveAppBarLayout;
    this.cwLiveController = cwLiveController;
    this.cwLiveEnableMyVideo = cwLiveEnableMyVideo;
    this.cwLiveMyMuteChange = cwLiveMyMuteChange;
    this.cwLiveRecyclerView = cwLiveRecyclerView;
    this.cwLiveToolbar = cwLiveToolbar;
    this.cwLiveTurnOff = cwLiveTurnOff;
    this.cwLiveVideoImage = cwLiveVideoImage;
    this.cwLiveVideoShareScreenMessage = cwLiveVideoShareScreenMessage;
    this.cwLiveVideoViewContainer = cwLiveVideoViewContainer;
    this.cwLiveWaitMessage = cwLiveWaitMessage;
  }

  public static ActivityCwLiveBinding bind(View view) {
    // Passes this layout's id along with the default binding component, so the data-binding mapper
    // can build the matching concrete binding for the view.
    return (ActivityCwLiveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cw_live);
  }
}
