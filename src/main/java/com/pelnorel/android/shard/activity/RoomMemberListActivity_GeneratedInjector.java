/*
 * Hilt_RoomMemberListActivity casts its component to this type to inject a RoomMemberListActivity.
 */
package com.pelnorel.android.shard.activity;

public interface RoomMemberListActivity_GeneratedInjector
   {
    void inject(RoomMemberListActivity roomMemberListActivity);
   }
