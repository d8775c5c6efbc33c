/*
 * Carries the injected flag and the once-only inject() for RoomMessageSearchActivity, backed by
 * the component from generatedComponent().
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_RoomMessageSearchActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        if (!injected)
           {
            // Set before injecting, so an exception during injection still leaves the flag true.
            injected = true;
            ((RoomMessageSearchActivity_GeneratedInjector) generatedComponent()).inject((RoomMessageSearchActivity) this);
           }
        }
   }
