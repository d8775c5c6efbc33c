/*
 * Component type whose only method injects a CwLiveMemberSelectDialog on that dialog's first
 * attach.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface CwLiveMemberSelectDialog_GeneratedInjector {
  void injectCwLiveMemberSelectDialog(CwLiveMemberSelectDialog cwLiveMemberSelectDialog);
}
