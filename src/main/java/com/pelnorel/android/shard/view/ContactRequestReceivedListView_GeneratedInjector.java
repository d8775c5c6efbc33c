/*
 * Hilt_ContactRequestReceivedListView casts its view component here to inject the view.
 */
package com.pelnorel.android.shard.view;

public interface ContactRequestReceivedListView_GeneratedInjector {
  void inject(ContactRequestReceivedListView contactRequestReceivedListView);
}
