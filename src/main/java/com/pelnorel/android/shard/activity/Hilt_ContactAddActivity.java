/*
 * Injects a ContactAddActivity once via the inherited activity component, setting the flag before
 * the injector runs.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_ContactAddActivity extends CwBaseActivity {
  public boolean injected;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((ContactAddActivity_GeneratedInjector) generatedComponent()).inject(((ContactAddActivity) this));
    }
  }
}
