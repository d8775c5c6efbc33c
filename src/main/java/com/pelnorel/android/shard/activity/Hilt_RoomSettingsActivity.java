/*
 * Injects RoomSettingsActivity's members one time, through the injector interface that the
 * component from generatedComponent() is cast to.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_RoomSettingsActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        // Checked and set before the casts, so only the first call reaches them.
        if (!injected)
           {
            injected = true;
            ((RoomSettingsActivity_GeneratedInjector) generatedComponent()).inject((RoomSettingsActivity) this);
           }
        }
   }
