/*
 * Hilt_TopActivity casts its component to this type to inject a TopActivity.
 */
package com.pelnorel.android.shard.activity;

public interface TopActivity_GeneratedInjector
   {
    void inject(TopActivity topActivity);
   }
