/*
 * Hilt_ProfileView casts its view component here to inject a ProfileView.
 */
package com.pelnorel.android.shard.view;

public interface ProfileView_GeneratedInjector {
  void inject(ProfileView profileView);
}
