/*
 * Hilt_MessageSearchView casts its view component here to inject a MessageSearchView.
 */
package com.pelnorel.android.shard.view;

public interface MessageSearchView_GeneratedInjector {
  void inject(MessageSearchView messageSearchView);
}
