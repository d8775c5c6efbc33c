/*
 * Saves RoomCreateActivity's selectedDrawable, selectedName and menuVisible fields into a Bundle
 * and reads them back, under the same three key strings on both sides. restore leaves the fields
 * as they are when it gets a null Bundle.
 */
package com.pelnorel.android.shard.activity;

import android.os.Bundle;

public class RoomCreateActivity$$Icepick<T extends RoomCreateActivity> extends b.d_2<T> {
  private static final b.c_2 bundleHelper = new b.c_2("com.pelnorel.android.shard.activity.RoomCreateActivity$$Icepick.");

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.selectedDrawable = bundleHelper.b(state, "mSelectedDrawable");
    target.selectedName = bundleHelper.d(state, "mSelectedName");
    target.menuVisible = bundleHelper.a(state, "mMenuVisible");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    bundleHelper.a(state, "mSelectedDrawable", target.selectedDrawable);
    bundleHelper.a(state, "mSelectedName", target.selectedName);
    bundleHelper.a(state, "mMenuVisible", target.menuVisible);
  }
}
