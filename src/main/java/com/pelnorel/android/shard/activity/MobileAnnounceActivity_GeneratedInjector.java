/*
 * Single-method injector contract that receives a MobileAnnounceActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface MobileAnnounceActivity_GeneratedInjector
   {
    void inject(MobileAnnounceActivity mobileAnnounceActivity);
   }
