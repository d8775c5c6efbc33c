/*
 * Called from Hilt_ContactInviteFragment.onAttach to inject the given ContactInviteFragment.
 */
package com.pelnorel.android.shard.fragment;

public interface ContactInviteFragment_GeneratedInjector {
  void injectContactInviteFragment(ContactInviteFragment contactInviteFragment);
}
