/*
 * Hilt_PreviewTextFragment.inject casts its component to this, then injects PreviewTextFragment.
 */
package com.pelnorel.android.shard.fragment;

public interface PreviewTextFragment_GeneratedInjector {
  void injectMembers(PreviewTextFragment previewTextFragment);
}
