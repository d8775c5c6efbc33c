/*
 * Declares the single method that injects dependencies into a FileListActivity.
 */
package com.pelnorel.android.shard.activity;

public interface FileListActivity_GeneratedInjector {
  void inject(FileListActivity fileListActivity);
}
