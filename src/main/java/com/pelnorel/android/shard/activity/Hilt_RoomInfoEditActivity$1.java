/*
 * Listener that, once the activity's context is available, calls inject() on the
 * Hilt_RoomInfoEditActivity passed to its constructor.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoomInfoEditActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_RoomInfoEditActivity activity;

    public Hilt_RoomInfoEditActivity$1(Hilt_RoomInfoEditActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        // Repeat events do nothing more, because inject() returns early once its flag is set.
        this.activity.inject();
        }
   }
