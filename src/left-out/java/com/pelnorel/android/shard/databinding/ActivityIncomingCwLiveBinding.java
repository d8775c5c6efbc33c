/*
 * Abstract holder for the ActivityIncomingCwLive layout: answer and denial ImageViews, caller and
 * room-name TextViews, and the root ConstraintLayout. It has no view model, and unlike the other
 * holders its constructor takes the binding component as its last argument.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIncomingCwLiveBinding extends ViewDataBinding {
  public final ImageView answerButton;

  public final TextView callerText;

  public final ImageView denialButton;

  public final TextView roomNameText;

  public final ConstraintLayout rootLayout;

  public ActivityIncomingCwLiveBinding(View _root, ImageView answerButton,
      ImageView denialButton, TextView callerText, TextView roomNameText,
      ConstraintLayout rootLayout, Object _bindingComponent) {
    // Zero observable slots are passed because nothing in this layout is bound to data.
    super(_bindingComponent, _root, 0);
    this.answerButton = answerButton;
    this.callerText = callerText;
    this.denialButton = denialButton;
    this.roomNameText = roomNameText;
    this.rootLayout = rootLayout;
  }
}
