/*
 * Declares a single inject method that takes the TimelineInputView to be filled.
 */
package com.pelnorel.android.shard.view;

public interface TimelineInputView_GeneratedInjector {
  void inject(TimelineInputView timelineInputView);
}
