/*
 * Single-method injector contract that receives a MapsActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface MapsActivity_GeneratedInjector
   {
    void inject(MapsActivity mapsActivity);
   }
