/*
 * Declares member injection for a given PreviewMediaFragment instance, nothing more.
 */
package com.pelnorel.android.shard.fragment;

public interface PreviewMediaFragment_GeneratedInjector {
  void injectMembers(PreviewMediaFragment previewMediaFragment);
}
