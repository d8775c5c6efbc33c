/*
 * Hilt_RoomInfoEditActivity casts its component to this type to inject a RoomInfoEditActivity.
 */
package com.pelnorel.android.shard.activity;

public interface RoomInfoEditActivity_GeneratedInjector
   {
    void inject(RoomInfoEditActivity roomInfoEditActivity);
   }
