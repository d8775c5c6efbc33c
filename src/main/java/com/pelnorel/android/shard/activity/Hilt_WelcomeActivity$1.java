/*
 * Context-available listener that injects WelcomeActivity directly, reading and setting the
 * activity's injected flag itself instead of calling an inject method.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_WelcomeActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_WelcomeActivity activity;

    public Hilt_WelcomeActivity$1(WelcomeActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        Hilt_WelcomeActivity hiltActivity = activity;
        // Injection is skipped when the flag is already set, so a second context-available event
        // leaves the members untouched.
        if (!hiltActivity.injected)
           {
            hiltActivity.injected = true;
            ((WelcomeActivity_GeneratedInjector) hiltActivity.generatedComponent()).inject((WelcomeActivity) hiltActivity);
           }
        }
   }
