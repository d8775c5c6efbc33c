/*
 * Listener that runs inject() on its Hilt_TaskListActivity once the activity's context is ready.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TaskListActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_TaskListActivity activity;

    public Hilt_TaskListActivity$1(Hilt_TaskListActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        // A second event reaches inject() but finds the flag already set.
        this.activity.inject();
        }
   }
