package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding exposing the footer's single text view.
 */
public abstract class ViewMultiAccountUserFooterBinding extends ViewDataBinding {
    public final TextView footerText;

  public static final int bindingId;
  static {
    bindingId = 0;
  }

  public ViewMultiAccountUserFooterBinding(Object bindingComponent, View root, TextView footerText) {
    // Zero local fields, so nothing observed ever reports a change here.
    super(bindingComponent, root, 0);
    this.footerText = footerText;
  }
}
