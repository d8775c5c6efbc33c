/*
 * Hilt_RoomMemberEditActivity casts its component to this type to inject a RoomMemberEditActivity.
 */
package com.pelnorel.android.shard.activity;

public interface RoomMemberEditActivity_GeneratedInjector
   {
    void inject(RoomMemberEditActivity roomMemberEditActivity);
   }
