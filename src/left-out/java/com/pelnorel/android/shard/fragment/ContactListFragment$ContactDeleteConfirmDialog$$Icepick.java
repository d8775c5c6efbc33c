/*
 * Saves the mUserId of a ContactDeleteConfirmDialog into a Bundle under the key mUserId and
 * restores it from there. It also calls the parent class's save and restore.
 */
package com.pelnorel.android.shard.fragment;

import android.os.Bundle;

public class ContactListFragment$ContactDeleteConfirmDialog$$Icepick<T extends ContactDeleteConfirmDialog> extends b.d_2<T> {

  private static final b.c_2 H = new b.c_2("com.pelnorel.android.shard.fragment.ContactListFragment$ContactDeleteConfirmDialog$$Icepick.");

  @Override
  public void restore(T target, Bundle state) {
    // Nothing is restored from a null Bundle, not even the parent's state.
    if (state == null) return;
    target.mUserId = H.c(state, "mUserId");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.a(state, "mUserId", target.mUserId);
  }
}
