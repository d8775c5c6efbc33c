/*
 * Listener that forwards the context-available event to inject() on its Hilt_TopActivity.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TopActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_TopActivity activity;

    public Hilt_TopActivity$1(Hilt_TopActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        // inject() returns early once the activity is injected, so repeat events do nothing.
        this.activity.inject();
        }
   }
