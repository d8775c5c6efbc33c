/*
 * Context-available listener that asks its Hilt_RoomSettingsActivity to inject itself.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoomSettingsActivity$1 implements OnContextAvailableListener
    {
    /**
     * Fixed at construction, so the listener always injects the same activity.
     */
    public final Hilt_RoomSettingsActivity activity;

    public Hilt_RoomSettingsActivity$1(Hilt_RoomSettingsActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        this.activity.inject();
        }
   }
