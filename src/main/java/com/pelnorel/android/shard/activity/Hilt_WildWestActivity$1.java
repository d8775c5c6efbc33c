/*
 * Context-available listener for WildWestActivity that, on the first event only, sets the
 * activity's injected flag and fetches and casts its component.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_WildWestActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_WildWestActivity activity;

    public Hilt_WildWestActivity$1(WildWestActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        Hilt_WildWestActivity hiltActivity = activity;
        if (!hiltActivity.injected)
           {
            // The flag is set first so later events return at once; the generatedComponent() call
            // below still creates the component manager on first use.
            hiltActivity.injected = true;
            // The injector declares no members for this activity, so nothing is injected.
            WildWestActivity_GeneratedInjector injector = (WildWestActivity_GeneratedInjector) hiltActivity.generatedComponent();
            WildWestActivity wildWestActivity = (WildWestActivity) hiltActivity;
           }
        }
   }
