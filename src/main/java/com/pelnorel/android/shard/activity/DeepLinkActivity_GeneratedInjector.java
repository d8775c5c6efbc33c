/*
 * Declares the single method that injects dependencies into a DeepLinkActivity.
 */
package com.pelnorel.android.shard.activity;

public interface DeepLinkActivity_GeneratedInjector {
  void inject(DeepLinkActivity deepLinkActivity);
}
