/*
 * Single method for injecting members into a PreviewFileFragment instance.
 */
package com.pelnorel.android.shard.fragment;

public interface PreviewFileFragment_GeneratedInjector {
  void injectMembers(PreviewFileFragment previewFileFragment);
}
