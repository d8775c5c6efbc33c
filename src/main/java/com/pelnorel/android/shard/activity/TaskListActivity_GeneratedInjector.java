/*
 * Hilt_TaskListActivity casts its component to this type to inject a TaskListActivity.
 */
package com.pelnorel.android.shard.activity;

public interface TaskListActivity_GeneratedInjector
   {
    void inject(TaskListActivity taskListActivity);
   }
