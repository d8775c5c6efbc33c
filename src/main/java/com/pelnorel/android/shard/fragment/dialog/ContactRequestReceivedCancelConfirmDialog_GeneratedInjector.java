/*
 * Component type used to inject a ContactRequestReceivedCancelConfirmDialog;
 * Hilt_ContactRequestReceivedCancelConfirmDialog calls it on the first attach.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface ContactRequestReceivedCancelConfirmDialog_GeneratedInjector {
  void injectContactRequestReceivedCancelConfirmDialog(
      ContactRequestReceivedCancelConfirmDialog contactRequestReceivedCancelConfirmDialog);
}
