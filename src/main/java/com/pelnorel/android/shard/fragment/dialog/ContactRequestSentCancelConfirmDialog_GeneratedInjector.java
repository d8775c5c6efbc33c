/*
 * Component type whose single method injects a ContactRequestSentCancelConfirmDialog during its
 * base class's first attach.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface ContactRequestSentCancelConfirmDialog_GeneratedInjector {
  void injectContactRequestSentCancelConfirmDialog(
      ContactRequestSentCancelConfirmDialog contactRequestSentCancelConfirmDialog);
}
