/*
 * Hilt_CwAdView casts the view component to this type to inject a CwAdView.
 */
package com.pelnorel.android.shard.view;

public interface CwAdView_GeneratedInjector {
  void inject(CwAdView cwAdView);
}
