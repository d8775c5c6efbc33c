/*
 * Single-method injector contract that receives a RoomDescriptionActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface RoomDescriptionActivity_GeneratedInjector
   {
    void inject(RoomDescriptionActivity roomDescriptionActivity);
   }
