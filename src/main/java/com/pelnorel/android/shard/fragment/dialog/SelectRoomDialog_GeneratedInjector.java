/*
 * Hilt injector with one method that injects a SelectRoomDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface SelectRoomDialog_GeneratedInjector {
  void inject(SelectRoomDialog selectRoomDialog);
}
