/*
 * Once-only injection for TopActivity, casting generatedComponent() to
 * TopActivity_GeneratedInjector on the first inject() call.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_TopActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        if (!injected)
           {
            injected = true;
            ((TopActivity_GeneratedInjector) generatedComponent()).inject((TopActivity) this);
           }
        }
   }
