/*
 * Holds the toolbar and the search view container for the room message search screen.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRoomMessageSearchBinding extends ViewDataBinding {
  public final Toolbar roomMessageSearchToolbar;

  public final FrameLayout roomMessageSearchViewContainer;

  /**
   * The parameters come with the root first and the component last; the 0 tells the base class
   * that no local fields are observed.
   */
  public ActivityRoomMessageSearchBinding(View _root, FrameLayout roomMessageSearchViewContainer,
      Toolbar roomMessageSearchToolbar, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.roomMessageSearchToolbar = roomMessageSearchToolbar;
    this.roomMessageSearchViewContainer = roomMessageSearchViewContainer;
  }
}
