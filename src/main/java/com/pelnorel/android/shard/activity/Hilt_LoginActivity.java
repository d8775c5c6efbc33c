/*
 * Base for LoginActivity that runs member injection once, triggered by a context-available
 * listener registered in the constructor.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_LoginActivity extends CwBaseActivity {
  public boolean injected = false;

  public Hilt_LoginActivity() {
    addOnContextAvailableListener(new Hilt_LoginActivity$1(this));
  }

  @Override
  public final void inject() {
    // The flag turns repeat calls into no-ops, and the casts below require this object to be a
    // LoginActivity.
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity((LoginActivity) this);
    }
  }
}
