/*
 * Lets an implementing component inject the members of a PassCodeConfirmFragment.
 */
package com.pelnorel.android.shard.fragment;

public interface PassCodeConfirmFragment_GeneratedInjector {
  void injectMembers(PassCodeConfirmFragment passCodeConfirmFragment);
}
