/*
 * Listener that ties TaskAddActivity injection to the context-available event by calling inject()
 * on its Hilt_TaskAddActivity.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TaskAddActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_TaskAddActivity activity;

    public Hilt_TaskAddActivity$1(Hilt_TaskAddActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        // Duplicate events do nothing because inject() checks its flag first.
        this.activity.inject();
        }
   }
