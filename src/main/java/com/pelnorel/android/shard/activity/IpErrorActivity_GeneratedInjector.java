/*
 * Single-method injector contract that receives an IpErrorActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface IpErrorActivity_GeneratedInjector
   {
    void inject(IpErrorActivity ipErrorActivity);
   }
