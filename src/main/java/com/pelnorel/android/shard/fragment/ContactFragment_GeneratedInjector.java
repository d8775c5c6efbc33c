/*
 * Called from Hilt_ContactFragment.onAttach to inject the given ContactFragment.
 */
package com.pelnorel.android.shard.fragment;

public interface ContactFragment_GeneratedInjector {
  void injectContactFragment(ContactFragment contactFragment);
}
