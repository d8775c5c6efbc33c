/*
 * Context-available listener whose only job is to call inject() on the Hilt_RoomMemberEditActivity
 * it was built with.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoomMemberEditActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_RoomMemberEditActivity activity;

    public Hilt_RoomMemberEditActivity$1(Hilt_RoomMemberEditActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        // inject() decides whether injection happens, and it ignores every call after the first.
        this.activity.inject();
        }
   }
