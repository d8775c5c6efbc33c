/*
 * Declares the method Hilt_CwBaseActivity.inject() uses to inject a CwBaseActivity.
 */
package com.pelnorel.android.shard.activity;

public interface CwBaseActivity_GeneratedInjector {
  void inject(CwBaseActivity cwBaseActivity);
}
