/*
 * Hilt_TimelineActivity casts its component to this type to inject a TimelineActivity.
 */
package com.pelnorel.android.shard.activity;

public interface TimelineActivity_GeneratedInjector
   {
    void inject(TimelineActivity timelineActivity);
   }
