/*
 * Hilt injector with one method that injects a LeaveRoomConfirmDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface LeaveRoomConfirmDialog_GeneratedInjector {
  void inject(LeaveRoomConfirmDialog leaveRoomConfirmDialog);
}
