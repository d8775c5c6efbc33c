/*
 * Abstract base for a header binding that exposes only a ConstraintLayout Flow helper, stored once
 * by the constructor; it takes the root before the flow.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

public abstract class SharePelnorelIdHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Flow flow;

  static {
    DEFAULT_VALUE = 0;
  }

  public SharePelnorelIdHeaderBinding(View _root, Flow flow, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.flow = flow;
  }
}
