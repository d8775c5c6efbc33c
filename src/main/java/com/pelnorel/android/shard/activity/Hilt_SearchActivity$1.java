/*
 * Listener that invokes inject() on its Hilt_SearchActivity once the activity's context exists.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SearchActivity$1 implements OnContextAvailableListener
    {
    public final Hilt_SearchActivity activity;

    public Hilt_SearchActivity$1(Hilt_SearchActivity activity)
        {
        super();
        this.activity = activity;
        }

    @Override
    public final void onContextAvailable(Context context)
        {
        // inject() ignores every call after its first, so extra events change nothing.
        this.activity.inject();
        }
   }
