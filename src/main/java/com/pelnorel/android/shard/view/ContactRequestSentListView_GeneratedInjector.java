/*
 * Hilt_ContactRequestSentListView casts its view component here to inject the view.
 */
package com.pelnorel.android.shard.view;

public interface ContactRequestSentListView_GeneratedInjector {
  void inject(ContactRequestSentListView contactRequestSentListView);
}
