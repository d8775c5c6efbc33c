/*
 * Runs RoomInviteActivity's injection once, casting generatedComponent() to
 * RoomInviteActivity_GeneratedInjector and this to RoomInviteActivity.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_RoomInviteActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        // The first call sets the flag and injects; every later call falls through with no effect.
        if (!injected)
           {
            injected = true;
            ((RoomInviteActivity_GeneratedInjector) generatedComponent()).inject((RoomInviteActivity) this);
           }
        }
   }
