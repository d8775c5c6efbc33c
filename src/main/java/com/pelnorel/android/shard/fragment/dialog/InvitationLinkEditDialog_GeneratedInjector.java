/*
 * Hilt injector with one method that injects an InvitationLinkEditDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface InvitationLinkEditDialog_GeneratedInjector {
  void inject(InvitationLinkEditDialog invitationLinkEditDialog);
}
