/*
 * One-shot injection for TaskAddActivity: the first inject() casts generatedComponent() to
 * TaskAddActivity_GeneratedInjector and injects this.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_TaskAddActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        if (!injected)
           {
            injected = true;
            ((TaskAddActivity_GeneratedInjector) generatedComponent()).inject((TaskAddActivity) this);
           }
        }
   }
