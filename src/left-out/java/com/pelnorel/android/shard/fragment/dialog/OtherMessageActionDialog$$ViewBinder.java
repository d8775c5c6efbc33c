/*
 * Sets each of OtherMessageActionDialog's five label fields from string resources, taken from the
 * context the finder gets from source; the IDs match the dialog's @BindString annotations. unbind
 * has nothing to release.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.content.res.Resources;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.ecstudio.chatworkandroid.R;

public class OtherMessageActionDialog$$ViewBinder<T extends OtherMessageActionDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    target.mReply = res.getString(R.string.chat_action_reply_long);
    target.mQuote = res.getString(R.string.chat_action_quote_long);
    target.mAddTask = res.getString(R.string.userguide_task_add);
    target.mInsertLink = res.getString(R.string.chat_action_link_long);
    target.mUnread = res.getString(R.string.chat_action_unread_long);
  }

  @Override public void unbind(T target) {
  }
}
