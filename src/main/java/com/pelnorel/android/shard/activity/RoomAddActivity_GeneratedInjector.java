/*
 * Single-method injector contract that receives a RoomAddActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface RoomAddActivity_GeneratedInjector
   {
    void inject(RoomAddActivity roomAddActivity);
   }
