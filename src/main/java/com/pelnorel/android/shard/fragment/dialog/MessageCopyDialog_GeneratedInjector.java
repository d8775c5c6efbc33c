/*
 * Hilt injector with one method that injects a MessageCopyDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface MessageCopyDialog_GeneratedInjector {
  void inject(MessageCopyDialog messageCopyDialog);
}
