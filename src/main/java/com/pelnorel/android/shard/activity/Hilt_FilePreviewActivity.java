/*
 * Injects a FilePreviewActivity at most once through the activity component inherited via
 * CwBaseActivity.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_FilePreviewActivity extends CwBaseActivity {
  public boolean injected;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((FilePreviewActivity_GeneratedInjector) generatedComponent()).inject(((FilePreviewActivity) this));
    }
  }
}
