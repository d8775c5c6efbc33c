/*
 * Hilt_RoomInviteActivity casts its component to this type to inject a RoomInviteActivity.
 */
package com.pelnorel.android.shard.activity;

public interface RoomInviteActivity_GeneratedInjector
   {
    void inject(RoomInviteActivity roomInviteActivity);
   }
