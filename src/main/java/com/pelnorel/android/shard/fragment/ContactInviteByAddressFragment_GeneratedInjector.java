/*
 * Called from Hilt_ContactInviteByAddressFragment.onAttach to inject the passed fragment.
 */
package com.pelnorel.android.shard.fragment;

public interface ContactInviteByAddressFragment_GeneratedInjector {
  void injectContactInviteByAddressFragment(ContactInviteByAddressFragment contactInviteByAddressFragment);
}
