/*
 * Hilt_RoomSettingsActivity casts its component to this type to inject a RoomSettingsActivity.
 */
package com.pelnorel.android.shard.activity;

public interface RoomSettingsActivity_GeneratedInjector
   {
    void inject(RoomSettingsActivity roomSettingsActivity);
   }
