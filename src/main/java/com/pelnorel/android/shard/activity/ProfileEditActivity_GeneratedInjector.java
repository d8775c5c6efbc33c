/*
 * Single-method injector contract that receives a ProfileEditActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface ProfileEditActivity_GeneratedInjector
   {
    void inject(ProfileEditActivity profileEditActivity);
   }
