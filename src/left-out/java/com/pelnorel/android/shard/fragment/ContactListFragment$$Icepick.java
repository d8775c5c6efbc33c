/*
 * Copies the target's mSearchWord to and from a saved-state Bundle under the key mSearchWord, and
 * also calls the parent class's restore and save.
 */
package com.pelnorel.android.shard.fragment;

import android.os.Bundle;

public class ContactListFragment$$Icepick<T extends ContactFragment> extends b.d_2<T> {

  private static final b.c_2 H = new b.c_2("com.pelnorel.android.shard.fragment.ContactListFragment$$Icepick.");

  @Override
  public void restore(T target, Bundle state) {
    // A null Bundle leaves the target as it is.
    if (state == null) return;
    target.mSearchWord = H.d(state, "mSearchWord");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.a(state, "mSearchWord", target.mSearchWord);
  }
}
