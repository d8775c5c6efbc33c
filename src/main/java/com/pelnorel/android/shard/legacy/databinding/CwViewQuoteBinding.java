/*
 * Abstract binding for a quote layout: a RelativeLayout root, a LinearLayout container, start and
 * end views typed only as View, an avatar ImageView and a time TextView; no fields are observed.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CwViewQuoteBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CwViewQuoteBinding(Object _bindingComponent, View _root,
      RelativeLayout cwViewQuote, LinearLayout quoteContainer, View quoteStart, ImageView quoteMetaAvatar,
      TextView quoteMetaTime, View quoteEnd) {
    // The Impl fills these six views from non-sequential array slots, for example quoteContainer
    // from index 4.
    super(_bindingComponent, _root, 0);
    this.cwViewQuote = cwViewQuote;
    this.quoteContainer = quoteContainer;
    this.quoteStart = quoteStart;
    this.quoteMetaAvatar = quoteMetaAvatar;
    this.quoteMetaTime = quoteMetaTime;
    this.quoteEnd = quoteEnd;
  }

  public final RelativeLayout cwViewQuote;

  public final LinearLayout quoteContainer;

  public final View quoteStart;

  public final ImageView quoteMetaAvatar;

  public final TextView quoteMetaTime;

  public final View quoteEnd;
}
