/*
 * Declares the single method that fills a MentionMembersFragment's injected members.
 */
package com.pelnorel.android.shard.fragment;

public interface MentionMembersFragment_GeneratedInjector {
  void injectMembers(MentionMembersFragment mentionMembersFragment);
}
