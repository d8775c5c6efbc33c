/*
 * Listener that calls inject() on the Hilt_SettingsActivity it wraps when the context-available
 * event fires.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_SettingsActivity activity;

    public Hilt_SettingsActivity$1(Hilt_SettingsActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        // Injection depends only on the activity's flag, not on the context passed in.
        this.activity.inject();
        }
   }
