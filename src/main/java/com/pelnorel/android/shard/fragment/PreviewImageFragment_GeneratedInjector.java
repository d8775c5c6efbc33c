/*
 * Declares injection of members into a given PreviewImageFragment instance.
 */
package com.pelnorel.android.shard.fragment;

public interface PreviewImageFragment_GeneratedInjector {
  void injectMembers(PreviewImageFragment previewImageFragment);
}
