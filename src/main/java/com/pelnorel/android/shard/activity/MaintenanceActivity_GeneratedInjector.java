/*
 * Single-method injector contract that receives a MaintenanceActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface MaintenanceActivity_GeneratedInjector
   {
    void inject(MaintenanceActivity maintenanceActivity);
   }
