/*
 * Supplies TaskListActivity's inject(), which passes this activity to its component's injector on
 * the first call only.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_TaskListActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        if (!injected)
           {
            injected = true;
            ((TaskListActivity_GeneratedInjector) generatedComponent()).inject((TaskListActivity) this);
           }
        }
   }
