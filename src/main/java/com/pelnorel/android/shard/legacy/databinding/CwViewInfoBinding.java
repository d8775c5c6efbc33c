/*
 * Abstract binding whose only view reference, infoLayout, is the root LinearLayout; it observes no
 * fields and has no inflate helper.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CwViewInfoBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CwViewInfoBinding(Object _bindingComponent, View _root, LinearLayout infoLayout) {
    super(_bindingComponent, _root, 0);
    this.infoLayout = infoLayout;
  }

  public final LinearLayout infoLayout;
}
