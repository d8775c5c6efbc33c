/*
 * Abstract holder for a layout with a single footer TextView. It declares no observed fields,
 * passing 0 to the superclass, and its static inflate creates the concrete binding through the
 * default binding component.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class ViewMultiAccountUserFooterBinding extends ViewDataBinding {
    public final TextView footerText;

  public static final int bindingId;
  static {
    bindingId = 0;
  }

  public ViewMultiAccountUserFooterBinding(Object bindingComponent, View root, TextView footerText) {
    super(bindingComponent, root, 0);
    this.footerText = footerText;
  }

    /**
     * The root and attachToRoot are passed straight to inflation, so the caller decides whether
     * the footer is attached.
     */
    public static ViewMultiAccountUserFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewMultiAccountUserFooterBinding>inflateInternal(inflater, R.layout.view_multi_account_user_footer, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
