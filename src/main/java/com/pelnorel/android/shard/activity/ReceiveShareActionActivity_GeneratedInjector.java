/*
 * Single-method injector contract that receives a ReceiveShareActionActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface ReceiveShareActionActivity_GeneratedInjector
   {
    void inject(ReceiveShareActionActivity receiveShareActionActivity);
   }
