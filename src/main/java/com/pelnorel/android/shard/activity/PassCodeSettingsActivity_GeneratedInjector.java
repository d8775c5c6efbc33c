/*
 * Single-method injector contract that receives a PassCodeSettingsActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface PassCodeSettingsActivity_GeneratedInjector
   {
    void inject(PassCodeSettingsActivity passCodeSettingsActivity);
   }
