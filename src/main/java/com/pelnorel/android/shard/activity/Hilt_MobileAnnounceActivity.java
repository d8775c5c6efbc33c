/*
 * Provides inject() for MobileAnnounceActivity: it casts generatedComponent() to its injector and
 * runs the injection once per instance.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_MobileAnnounceActivity extends CwBaseActivity {
  public boolean injected;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((MobileAnnounceActivity_GeneratedInjector) generatedComponent()).inject((MobileAnnounceActivity) this);
    }
  }
}
