/*
 * Keeps a ContactRequestAcceptConfirmDialog's mContactRequestId across state saving. save writes
 * it to the Bundle under mContactRequestId after the parent's save, and restore reads it back
 * before the parent's restore.
 */
package com.pelnorel.android.shard.fragment;

import android.os.Bundle;

public class ContactRequestFragment$ContactRequestAcceptConfirmDialog$$Icepick<T extends ContactRequestAcceptConfirmDialog> extends b.d_2<T> {

  private static final b.c_2 H = new b.c_2("com.pelnorel.android.shard.fragment.ContactRequestFragment$ContactRequestAcceptConfirmDialog$$Icepick.");

  @Override
  public void restore(T target, Bundle state) {
    // With no saved Bundle, the dialog keeps its current id.
    if (state == null) return;
    target.mContactRequestId = H.c(state, "mContactRequestId");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.a(state, "mContactRequestId", target.mContactRequestId);
  }
}
