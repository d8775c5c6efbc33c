/*
 * Implements inject() for PassCodeSettingsActivity, which runs the injector from
 * generatedComponent() only on the first call.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_PassCodeSettingsActivity extends CwBaseActivity {
  public boolean injected;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((PassCodeSettingsActivity_GeneratedInjector) generatedComponent()).inject((PassCodeSettingsActivity) this);
    }
  }
}
