/*
 * Called from Hilt_ContactSearchListFragment.onAttach to inject the passed fragment.
 */
package com.pelnorel.android.shard.fragment;

public interface ContactSearchListFragment_GeneratedInjector {
  void injectContactSearchListFragment(ContactSearchListFragment contactSearchListFragment);
}
