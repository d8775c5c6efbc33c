/*
 * Injects an EditRoomDescriptionActivity at most once, raising its flag before the injector is
 * called.
 */
package com.pelnorel.android.shard.activity;

public abstract class Hilt_EditRoomDescriptionActivity extends CwBaseActivity {
  public boolean injected;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((EditRoomDescriptionActivity_GeneratedInjector) generatedComponent()).inject(((EditRoomDescriptionActivity) this));
    }
  }
}
