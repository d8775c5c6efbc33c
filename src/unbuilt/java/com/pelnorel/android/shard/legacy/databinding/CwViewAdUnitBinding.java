package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwAdView;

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
}
