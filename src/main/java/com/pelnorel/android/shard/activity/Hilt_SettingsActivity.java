/*
 * Injects SettingsActivity once through SettingsActivity_GeneratedInjector, guarded by the
 * injected flag so repeat calls do nothing.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_SettingsActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        if (!injected)
           {
            injected = true;
            ((SettingsActivity_GeneratedInjector) generatedComponent()).inject((SettingsActivity) this);
           }
        }
   }
