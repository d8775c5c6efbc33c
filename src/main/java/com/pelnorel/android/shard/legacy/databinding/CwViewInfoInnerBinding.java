/*
 * Abstract binding exposing the root LinearLayout as infoInnerLayout; the zero passed to the base
 * constructor means no fields are observed.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CwViewInfoInnerBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CwViewInfoInnerBinding(Object _bindingComponent, View _root,
      LinearLayout infoInnerLayout) {
    super(_bindingComponent, _root, 0);
    this.infoInnerLayout = infoInnerLayout;
  }

  public final LinearLayout infoInnerLayout;
}
