/*
 * Hilt injector with one method that injects an IntervalTimePickerDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface IntervalTimePickerDialog_GeneratedInjector {
  void inject(IntervalTimePickerDialog intervalTimePickerDialog);
}
