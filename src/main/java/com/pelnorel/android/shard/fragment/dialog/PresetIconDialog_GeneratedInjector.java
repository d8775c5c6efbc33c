/*
 * Hilt injector with one method that injects a PresetIconDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface PresetIconDialog_GeneratedInjector {
  void inject(PresetIconDialog presetIconDialog);
}
