/*
 * Abstract binding for a video screen layout, holding final references to eleven views. These are
 * an app bar, a toolbar, a Flow of controls, mute, turn-off and enable-video image buttons, a
 * recycler list, a video container, an image and two message texts. It holds no bindable data, and
 * subclasses fill the fields from their own view mappings.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCwLiveBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final Flow controller;

  public final ImageView enableMyVideoButton;

  public final ImageView myMuteChangeButton;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final ImageView turnOffButton;

  public final ImageView videoImage;

  public final TextView videoShareScreenMessage;

  public final FrameLayout videoViewContainer;

  public final TextView waitMessage;

  public ActivityCwLiveBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, Flow controller, ImageView enableMyVideoButton,
      ImageView myMuteChangeButton, RecyclerView recyclerView, Toolbar toolbar,
      ImageView turnOffButton, ImageView videoImage, TextView videoShareScreenMessage,
      FrameLayout videoViewContainer, TextView waitMessage) {
    // 0 matches the number of local field ids that the subclasses' q handles, which is none.
    super(0, _root, _bindingComponent);
    this.appBarLayout = appBarLayout;
    this.controller = controller;
    this.enableMyVideoButton = enableMyVideoButton;
    this.myMuteChangeButton = myMuteChangeButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.turnOffButton = turnOffButton;
    this.videoImage = videoImage;
    this.videoShareScreenMessage = videoShareScreenMessage;
    this.videoViewContainer = videoViewContainer;
    this.waitMessage = waitMessage;
  }
}
