/*
 * Base binding for an ad unit view. It exposes a single CwAdView and offers an inflate helper for
 * the cw_view_ad_unit layout, and with zero local fields it registers no observers.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwAdView;

import jp.ecstudio.chatworkandroid.R;

public abstract class CwViewAdUnitBinding extends ViewDataBinding {

    public static final int ZERO;
    public final CwAdView adView;

    static {
        ZERO = 0;
    }

  public CwViewAdUnitBinding(Object _bindingComponent, View _root,
      CwAdView adView) {
    super(_bindingComponent, _root, 0);
    this.adView = adView;
  }

    /**
     * Inflates cw_view_ad_unit through the default binding component. When attachToRoot is false,
     * root supplies only layout parameters.
     */
    public static CwViewAdUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CwViewAdUnitBinding>inflateInternal(inflater, R.layout.cw_view_ad_unit, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
