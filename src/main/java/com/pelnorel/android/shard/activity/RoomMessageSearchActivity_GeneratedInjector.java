/*
 * Hilt_RoomMessageSearchActivity casts its component to this type to inject a
 * RoomMessageSearchActivity.
 */
package com.pelnorel.android.shard.activity;

public interface RoomMessageSearchActivity_GeneratedInjector
   {
    void inject(RoomMessageSearchActivity roomMessageSearchActivity);
   }
