/*
 * Declares the single method that injects dependencies into a DownloadCancelActivity.
 */
package com.pelnorel.android.shard.activity;

public interface DownloadCancelActivity_GeneratedInjector {
  void inject(DownloadCancelActivity downloadCancelActivity);
}
