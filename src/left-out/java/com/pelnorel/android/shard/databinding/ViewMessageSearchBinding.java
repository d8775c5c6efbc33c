/*
 * Declares the view fields of a message search layout: plain views such as the list, date text and
 * containers, plus three included layouts held as their own bindings. A subclass locates these
 * views and passes them in; the constructor only stores them in final fields.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ViewMessageSearchBinding extends ViewDataBinding {
  public static final int ZERO;

  public final FrameLayout messageSearchContainer;

  public final TextView messageSearchDateText;

  public final ViewEmptySearchBinding viewEmptySearch;

  public final RecyclerView messageSearchList;

  public final RelativeLayout relativeContainer;

  public final ViewProgressFullScreenBinding progressFullScreen;

  public final SearchMessageLimitationHeaderItemBinding limitationHeaderItem;

  public final CollapsingToolbarLayout collapsingToolbar;

  static {
    ZERO = 0;
  }

  public ViewMessageSearchBinding(Object _bindingComponent, View _root,
      FrameLayout messageSearchContainer,
      TextView messageSearchDateText,
      ViewEmptySearchBinding viewEmptySearch,
      RecyclerView messageSearchList,
      RelativeLayout relativeContainer,
      ViewProgressFullScreenBinding progressFullScreen,
      SearchMessageLimitationHeaderItemBinding limitationHeaderItem,
      CollapsingToolbarLayout collapsingToolbar) {
    // The 3 is the count of observable local fields the base class tracks, one per included
    // binding that the implementation watches in onFieldChange.
    super(_bindingComponent, _root, 3);
    this.messageSearchContainer = messageSearchContainer;
    this.messageSearchDateText = messageSearchDateText;
    this.viewEmptySearch = viewEmptySearch;
    this.messageSearchList = messageSearchList;
    this.relativeContainer = relativeContainer;
    this.progressFullScreen = progressFullScreen;
    this.limitationHeaderItem = limitationHeaderItem;
    this.collapsingToolbar = collapsingToolbar;
  }
}
