/*
 * Hilt_RoomListFragment casts its component to this on the first attach.
 */
package com.pelnorel.android.shard.fragment;

public interface RoomListFragment_GeneratedInjector {
  void injectMembers(RoomListFragment roomListFragment);
}
