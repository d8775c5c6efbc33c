/*
 * Single-method injector contract that receives a PassCodeSettingsConfirmActivity instance to
 * inject.
 */
package com.pelnorel.android.shard.activity;

public interface PassCodeSettingsConfirmActivity_GeneratedInjector
   {
    void inject(PassCodeSettingsConfirmActivity passCodeSettingsConfirmActivity);
   }
