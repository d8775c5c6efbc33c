/*
 * Saves and restores four fields of the fragment (taskType, roomId, showEmpty,
 * finishFirstTimeRendering) in a Bundle under fixed keys, and chains to the superclass helper.
 */
package com.pelnorel.android.shard.fragment;

import android.os.Bundle;

import b.c_2;
import b.d_2;

public class SQLiteTaskListFragment$$Icepick<T extends SQLiteTaskListFragment> extends d_2<T> {
  private static final c_2 HELPER = new c_2("com.pelnorel.android.shard.fragment.SQLiteTaskListFragment$$Icepick.");
  @Override
  public void restore(T target, Bundle state) {
    // A null state restores nothing, and super.restore is skipped as well.
    if (state != null) {
      target.taskType = HELPER.b(state, "mTaskTypeInt");
      target.roomId = HELPER.c(state, "mRoomId");
      target.showEmpty = HELPER.a(state, "mShowEmpty");
      target.finishFirstTimeRendering = HELPER.a(state, "mFinishFirstTimeRendering");
      super.restore(target, state);
      return;
    }
  }

  @Override
  public void save(T target, Bundle state) {
    // The superclass state is written first, then the same four keys that restore reads.
    super.save(target, state);
    HELPER.a(state, "mTaskTypeInt", target.taskType);
    HELPER.a(state, "mRoomId", target.roomId);
    HELPER.a(state, "mShowEmpty", target.showEmpty);
    HELPER.a(state, "mFinishFirstTimeRendering", target.finishFirstTimeRendering);
  }
}
