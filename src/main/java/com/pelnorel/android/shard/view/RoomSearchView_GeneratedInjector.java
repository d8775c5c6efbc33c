/*
 * Hilt_RoomSearchView casts its view component here to inject a RoomSearchView.
 */
package com.pelnorel.android.shard.view;

public interface RoomSearchView_GeneratedInjector {
  void inject(RoomSearchView roomSearchView);
}
