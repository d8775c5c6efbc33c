/*
 * Wires PdfPreviewActivity's five @Bind view fields to the views in its layout, and clears them
 * again. ButterKnife.bind in the activity's onCreate reaches bind, which looks up each id in
 * source and casts the view to the field's type. unbind sets the same fields back to null.
 */
package com.pelnorel.android.shard.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import jp.ecstudio.chatworkandroid.R;

public class PdfPreviewActivity$$ViewBinder<T extends PdfPreviewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if the layout lacks
   * that id, so a layout missing any of these five views stops onCreate at this point.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.progress_preview, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_preview, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.preview_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.preview_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.preview_pdf_parent_layout, "field 'mParentLayout'");
    target.mParentLayout = finder.castView(view, R.id.preview_pdf_parent_layout, "field 'mParentLayout'");
  }

  /**
   * Nulls every field bound above so that the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mToolbar = null;
    target.mProgressLayout = null;
    target.mProgressBar = null;
    target.mParentLayout = null;
  }
}
