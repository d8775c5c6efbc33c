/*
 * Target of the cast in Hilt_UUIDSendConfirmDialog; its method injects the UUIDSendConfirmDialog.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface UUIDSendConfirmDialog_GeneratedInjector {
  void inject(UUIDSendConfirmDialog uUIDSendConfirmDialog);
}
