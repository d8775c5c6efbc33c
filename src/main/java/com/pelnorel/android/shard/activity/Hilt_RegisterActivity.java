/*
 * Base for RegisterActivity that injects its members once, when the listener added in the
 * constructor reports a context.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_RegisterActivity extends CwBaseActivity {
  public boolean injected = false;

  public Hilt_RegisterActivity() {
    addOnContextAvailableListener(new Hilt_RegisterActivity$1(this));
  }

  @Override
  public final void inject() {
    // Setting the flag first turns later calls into no-ops; the cast below requires this object to
    // be a RegisterActivity.
    if (!injected) {
      injected = true;
      ((RegisterActivity_GeneratedInjector) generatedComponent()).injectRegisterActivity((RegisterActivity) this);
    }
  }
}
