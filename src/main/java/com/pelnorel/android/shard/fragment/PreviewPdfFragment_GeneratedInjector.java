/*
 * Hilt_PreviewPdfFragment.inject casts its component to this to inject PreviewPdfFragment.
 */
package com.pelnorel.android.shard.fragment;

public interface PreviewPdfFragment_GeneratedInjector {
  void injectMembers(PreviewPdfFragment previewPdfFragment);
}
