/*
 * Called from Hilt_AccountFragment.onAttach to inject the given AccountFragment.
 */
package com.pelnorel.android.shard.fragment;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
