/*
 * Gives RoomMemberListActivity a once-only inject(): it casts the component from
 * generatedComponent() to the matching injector and injects this activity.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_RoomMemberListActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        // A later call finds the flag true and skips both casts.
        if (!injected)
           {
            injected = true;
            ((RoomMemberListActivity_GeneratedInjector) generatedComponent()).inject((RoomMemberListActivity) this);
           }
        }
   }
