/*
 * Listener that triggers inject() on a Hilt_RoomMessageSearchActivity as soon as the activity's
 * context becomes available.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoomMessageSearchActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_RoomMessageSearchActivity activity;

    public Hilt_RoomMessageSearchActivity$1(Hilt_RoomMessageSearchActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        // The injected flag inside inject() turns any call after the first into a no-op.
        this.activity.inject();
        }
   }
