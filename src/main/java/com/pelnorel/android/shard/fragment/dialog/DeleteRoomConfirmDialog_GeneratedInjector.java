/*
 * Component type with one method that injects a DeleteRoomConfirmDialog when it first attaches.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface DeleteRoomConfirmDialog_GeneratedInjector {
  void injectDeleteRoomConfirmDialog(DeleteRoomConfirmDialog deleteRoomConfirmDialog);
}
