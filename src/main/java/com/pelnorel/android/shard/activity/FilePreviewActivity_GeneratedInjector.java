/*
 * Declares the single method that injects dependencies into a FilePreviewActivity.
 */
package com.pelnorel.android.shard.activity;

public interface FilePreviewActivity_GeneratedInjector {
  void inject(FilePreviewActivity filePreviewActivity);
}
