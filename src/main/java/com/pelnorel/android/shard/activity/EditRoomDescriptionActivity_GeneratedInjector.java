/*
 * Declares the single method that injects dependencies into an EditRoomDescriptionActivity.
 */
package com.pelnorel.android.shard.activity;

public interface EditRoomDescriptionActivity_GeneratedInjector {
  void inject(EditRoomDescriptionActivity editRoomDescriptionActivity);
}
