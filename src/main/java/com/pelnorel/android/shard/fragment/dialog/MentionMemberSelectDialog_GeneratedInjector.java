/*
 * Hilt injector with one method that injects a MentionMemberSelectDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface MentionMemberSelectDialog_GeneratedInjector {
  void inject(MentionMemberSelectDialog mentionMemberSelectDialog);
}
