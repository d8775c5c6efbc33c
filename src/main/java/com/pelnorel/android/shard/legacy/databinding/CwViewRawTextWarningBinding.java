/*
 * Abstract binding that holds the one TextView of a raw-text warning layout, cwWarningTextView,
 * observes no fields and offers no inflate method.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CwViewRawTextWarningBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CwViewRawTextWarningBinding(Object _bindingComponent, View _root,
      TextView cwWarningTextView) {
    super(_bindingComponent, _root, 0);
    this.cwWarningTextView = cwWarningTextView;
  }

  public final TextView cwWarningTextView;
}
