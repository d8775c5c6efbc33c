/*
 * Hilt_CwReactionView casts the view component to this type to inject a CwReactionView.
 */
package com.pelnorel.android.shard.view;

public interface CwReactionView_GeneratedInjector {
  void inject(CwReactionView cwReactionView);
}
