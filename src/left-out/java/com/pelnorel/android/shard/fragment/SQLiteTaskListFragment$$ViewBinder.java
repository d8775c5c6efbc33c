/*
 * Fills the fragment's eight label strings from the resources of the context that the finder gives
 * for the source; no views are bound, so unbind has nothing to release.
 */
package com.pelnorel.android.shard.fragment;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.ecstudio.chatworkandroid.R;

public class SQLiteTaskListFragment$$ViewBinder<T extends SQLiteTaskListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Every value is read from resources, so the labels follow the configuration of that context
    // at the moment bind runs.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mTaskAssignee = res.getString(R.string.task_incharge);
    target.mTaskAssigner = res.getString(R.string.task_client);
    target.mTaskLimit = res.getString(R.string.task_limit);
    target.mTaskToOpen = res.getString(R.string.button_incomplete);
    target.mTaskToDone = res.getString(R.string.button_complete);
    target.mTaskNothing = res.getString(R.string.task_nothing);
    target.mTaskRemove = res.getString(R.string.task_delete_hint);
    target.mTaskProcessing = res.getString(R.string.sending);
  }

  @Override
  public void unbind(T target) {

  }
}
