/*
 * Listener that calls inject() on its Hilt_RoomInviteActivity when the activity's context becomes
 * available, tying injection to that lifecycle event.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoomInviteActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_RoomInviteActivity activity;

    public Hilt_RoomInviteActivity$1(Hilt_RoomInviteActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        // A repeated event only reaches inject()'s flag check and changes nothing.
        this.activity.inject();
        }
   }
