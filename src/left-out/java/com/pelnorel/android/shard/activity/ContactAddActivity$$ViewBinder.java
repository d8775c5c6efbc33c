/*
 * Binds ContactAddActivity's search field and search button from its view hierarchy, and routes
 * button clicks to searchContact. unbind clears both fields so the activity stops referencing the
 * views.
 */
package com.pelnorel.android.shard.activity;

import android.view.View;

import butterknife.ButterKnife;

import jp.ecstudio.chatworkandroid.R;

// Generated code from Butter Knife. Do not modify!
public class ContactAddActivity$$ViewBinder<T extends com.pelnorel.android.shard.activity.ContactAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.contact_add_search, "field 'mSearchTerm'");
    target.mSearchTerm = finder.castView(view, R.id.contact_add_search, "field 'mSearchTerm'");
    view = finder.findRequiredView(source, R.id.contact_add_button, "field 'mSearchButton' and method 'searchContact'");
    target.mSearchButton = finder.castView(view, R.id.contact_add_button, "field 'mSearchButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.searchContact();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mSearchTerm = null;
    target.mSearchButton = null;
  }
}
