/*
 * Hilt injector with one method that injects a ReactionUserListDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface ReactionUserListDialog_GeneratedInjector {
  void inject(ReactionUserListDialog reactionUserListDialog);
}
