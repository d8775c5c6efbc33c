/*
 * Provides RoomMemberEditActivity's inject step, which hands this activity to its component's
 * injector once and then does nothing.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_RoomMemberEditActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        // If a class other than RoomMemberEditActivity extends this one, the cast below throws
        // ClassCastException.
        if (!injected)
           {
            injected = true;
            ((RoomMemberEditActivity_GeneratedInjector) generatedComponent()).inject((RoomMemberEditActivity) this);
           }
        }
   }
