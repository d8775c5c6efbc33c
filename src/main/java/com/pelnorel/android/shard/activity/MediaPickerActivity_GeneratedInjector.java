/*
 * Single-method injector contract that receives a MediaPickerActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface MediaPickerActivity_GeneratedInjector
   {
    void inject(MediaPickerActivity mediaPickerActivity);
   }
