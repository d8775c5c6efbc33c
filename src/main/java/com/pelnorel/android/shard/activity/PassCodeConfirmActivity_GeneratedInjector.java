/*
 * Single-method injector contract that receives a PassCodeConfirmActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface PassCodeConfirmActivity_GeneratedInjector
   {
    void inject(PassCodeConfirmActivity passCodeConfirmActivity);
   }
