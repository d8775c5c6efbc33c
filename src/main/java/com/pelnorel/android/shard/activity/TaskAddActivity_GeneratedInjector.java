/*
 * Hilt_TaskAddActivity casts its component to this type to inject a TaskAddActivity.
 */
package com.pelnorel.android.shard.activity;

public interface TaskAddActivity_GeneratedInjector
   {
    void inject(TaskAddActivity taskAddActivity);
   }
