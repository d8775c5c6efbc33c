/*
 * Gives TimelineActivity an inject() that injects through TimelineActivity_GeneratedInjector the
 * first time and does nothing afterwards.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_TimelineActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        if (!injected)
           {
            injected = true;
            ((TimelineActivity_GeneratedInjector) generatedComponent()).inject((TimelineActivity) this);
           }
        }
   }
