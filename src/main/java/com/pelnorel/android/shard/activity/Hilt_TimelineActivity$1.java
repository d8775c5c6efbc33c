/*
 * Listener that calls inject() on the Hilt_TimelineActivity it holds when the activity's context
 * becomes available.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TimelineActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_TimelineActivity activity;

    public Hilt_TimelineActivity$1(Hilt_TimelineActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        // The flag inside inject() makes repeated calls harmless.
        this.activity.inject();
        }
   }
