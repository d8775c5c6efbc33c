/*
 * Hilt_ContactListView casts the view component to this type to inject a ContactListView.
 */
package com.pelnorel.android.shard.view;

public interface ContactListView_GeneratedInjector {
  void inject(ContactListView contactListView);
}
