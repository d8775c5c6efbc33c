/*
 * Single-method injector contract that receives a ProfileLinkShareActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface ProfileLinkShareActivity_GeneratedInjector
   {
    void inject(ProfileLinkShareActivity profileLinkShareActivity);
   }
