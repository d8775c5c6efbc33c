/*
 * Injects an Auth0LoginActivity once by casting the inherited activity component to its injector
 * interface.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_Auth0LoginActivity extends CwBaseActivity {
  public boolean injected;

  @Override
  public final void inject() {
    if (!injected) {
      // Set before the injector runs, so a failed injection is not retried.
      injected = true;
      ((Auth0LoginActivity_GeneratedInjector) generatedComponent()).inject(((Auth0LoginActivity) this));
    }
  }
}
