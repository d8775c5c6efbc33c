/*
 * Holds the single text view of a footer layout, stored once by the constructor; the 0 passed to
 * super means no observable local fields are tracked.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewMultiAccountUserFooterBinding extends ViewDataBinding {
  public static final int ZERO;

  public final TextView footerText;

  static {
    ZERO = 0;
  }

  public ViewMultiAccountUserFooterBinding(Object _bindingComponent, View _root,
      TextView footerText) {
    super(_bindingComponent, _root, 0);
    this.footerText = footerText;
  }
}
