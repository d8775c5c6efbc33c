/*
 * Called from Hilt_FilePreviewFragment.onAttach to inject the given FilePreviewFragment.
 */
package com.pelnorel.android.shard.fragment;

public interface FilePreviewFragment_GeneratedInjector {
  void injectFilePreviewFragment(FilePreviewFragment filePreviewFragment);
}
