/*
 * Binds the task pager and its tab strip from the inflated view by id into the fragment's fields,
 * and nulls both again on unbind. findRequiredView fails with the quoted field name when an id is
 * absent from the layout.
 */
package com.pelnorel.android.shard.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.ecstudio.chatworkandroid.R;

public class SQLiteMyTaskFragment$$ViewBinder<T extends SQLiteMyTaskFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.my_task_list_pager, "field 'mViewPager'"), R.id.my_task_list_pager, "field 'mViewPager'");
    target.mPagerTabStrip = finder.castView((View) finder.findRequiredView(source, R.id.my_task_list_strip, "field 'mPagerTabStrip'"), R.id.my_task_list_strip, "field 'mPagerTabStrip'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mPagerTabStrip = null;
  }
}
