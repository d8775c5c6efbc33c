/*
 * Holds SearchActivity's one-shot injection: a flag plus an inject() that passes this activity to
 * SearchActivity_GeneratedInjector.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_SearchActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        if (!injected)
           {
            injected = true;
            ((SearchActivity_GeneratedInjector) generatedComponent()).inject((SearchActivity) this);
           }
        }
   }
