/*
 * Injects a ContactProfileActivity once; its own injected flag hides the one in
 * Hilt_CwBaseActivity.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_ContactProfileActivity extends CwBaseActivity {
  public boolean injected;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((ContactProfileActivity_GeneratedInjector) generatedComponent()).inject(((ContactProfileActivity) this));
    }
  }
}
