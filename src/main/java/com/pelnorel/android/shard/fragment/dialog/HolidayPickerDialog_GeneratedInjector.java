/*
 * Hilt injector with one method that injects a HolidayPickerDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface HolidayPickerDialog_GeneratedInjector {
  void inject(HolidayPickerDialog holidayPickerDialog);
}
