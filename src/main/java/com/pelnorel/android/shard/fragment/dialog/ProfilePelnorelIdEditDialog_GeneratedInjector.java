/*
 * Hilt injector with one method that injects a ProfilePelnorelIdEditDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface ProfilePelnorelIdEditDialog_GeneratedInjector {
  void inject(ProfilePelnorelIdEditDialog profilePelnorelIdEditDialog);
}
