/*
 * Binds PreviewActivity's toolbar and parent layout fields to their views by id when
 * ButterKnife.bind runs in onCreate, and nulls both fields in unbind.
 */
package com.pelnorel.android.shard.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import jp.ecstudio.chatworkandroid.R;

public class PreviewActivity$$ViewBinder<T extends PreviewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * If either id is missing from the layout, binding stops with an error naming the quoted field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.preview_parent_layout, "field 'mParentLayout'");
    target.mParentLayout = finder.castView(view, R.id.preview_parent_layout, "field 'mParentLayout'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mParentLayout = null;
  }
}
