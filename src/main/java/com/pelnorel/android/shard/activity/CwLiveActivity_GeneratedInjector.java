/*
 * Declares the single method that injects dependencies into a CwLiveActivity.
 */
package com.pelnorel.android.shard.activity;

public interface CwLiveActivity_GeneratedInjector {
  void inject(CwLiveActivity cwLiveActivity);
}
