/*
 * Injects a ContactInviteSmsActivity at most once by casting generatedComponent() to its injector
 * interface.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_ContactInviteSmsActivity extends CwBaseActivity {
  public boolean injected;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((ContactInviteSmsActivity_GeneratedInjector) generatedComponent()).inject(((ContactInviteSmsActivity) this));
    }
  }
}
