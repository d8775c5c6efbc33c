/*
 * Forwards the activity's context-available event to inject() on the Hilt_RoomMemberListActivity
 * captured in its constructor.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoomMemberListActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_RoomMemberListActivity activity;

    public Hilt_RoomMemberListActivity$1(Hilt_RoomMemberListActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        // inject() does not need the Context, and its flag absorbs repeat calls.
        this.activity.inject();
        }
   }
