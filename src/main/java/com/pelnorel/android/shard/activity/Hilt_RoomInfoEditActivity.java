/*
 * Performs RoomInfoEditActivity's member injection at most once per instance, through the
 * component returned by generatedComponent().
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_RoomInfoEditActivity extends CwBaseActivity
   {
    public boolean injected;

    @Override
    public final void inject()
        {
        // The flag is raised before injecting, so if injection throws, later calls will not retry
        // it.
        if (!injected)
           {
            injected = true;
            ((RoomInfoEditActivity_GeneratedInjector) generatedComponent()).inject((RoomInfoEditActivity) this);
           }
        }
   }
