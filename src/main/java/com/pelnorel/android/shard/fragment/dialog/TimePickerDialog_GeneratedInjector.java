/*
 * Target of the cast in Hilt_TimePickerDialog; its method injects the TimePickerDialog.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface TimePickerDialog_GeneratedInjector {
  void inject(TimePickerDialog timePickerDialog);
}
