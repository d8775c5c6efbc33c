package com.pelnorel.android.shard.syntax.widget;

/**
 * The view component is cast to this type, and inject fills PelnorelTextView's fields.
 */
public interface PelnorelTextView_GeneratedInjector {
  void inject(PelnorelTextView pelnorelTextView);
}
