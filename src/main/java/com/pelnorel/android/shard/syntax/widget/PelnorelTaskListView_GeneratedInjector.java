package com.pelnorel.android.shard.syntax.widget;

/**
 * The view component is cast to this type, and inject fills PelnorelTaskListView's fields.
 */
public interface PelnorelTaskListView_GeneratedInjector {
  void inject(PelnorelTaskListView pelnorelTaskListView);
}
