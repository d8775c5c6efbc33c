/*
 * Hilt_SettingsActivity casts its component to this type to inject a SettingsActivity.
 */
package com.pelnorel.android.shard.activity;

public interface SettingsActivity_GeneratedInjector
   {
    void inject(SettingsActivity settingsActivity);
   }
