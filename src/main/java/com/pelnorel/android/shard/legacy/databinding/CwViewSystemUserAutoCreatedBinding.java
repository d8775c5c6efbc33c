/*
 * Abstract binding that exposes the root LinearLayout as systemUserAutoCreatedLayout. It passes a
 * local field count of zero, so nothing is observed, and offers no inflate method.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CwViewSystemUserAutoCreatedBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CwViewSystemUserAutoCreatedBinding(Object _bindingComponent, View _root,
      LinearLayout systemUserAutoCreatedLayout) {
    super(_bindingComponent, _root, 0);
    this.systemUserAutoCreatedLayout = systemUserAutoCreatedLayout;
  }

  public final LinearLayout systemUserAutoCreatedLayout;
}
