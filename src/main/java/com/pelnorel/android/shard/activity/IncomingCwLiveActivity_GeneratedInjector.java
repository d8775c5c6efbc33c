/*
 * Single-method injector contract that receives an IncomingCwLiveActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface IncomingCwLiveActivity_GeneratedInjector
   {
    void inject(IncomingCwLiveActivity incomingCwLiveActivity);
   }
