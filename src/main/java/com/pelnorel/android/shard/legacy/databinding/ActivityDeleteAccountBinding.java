/*
 * Abstract data-binding holder for a layout with a toolbar, a web view and a nested progress
 * binding. A subclass finds these in the inflated tree and passes them to the constructor, which
 * stores them in final fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * progressBinding is a nested binding object, not a view; toolbar and deleteAccountWebView are direct views.
 */
public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  public final WebView deleteAccountWebView;

  public final ViewProgressFullScreenBinding progressBinding;

  public ActivityDeleteAccountBinding(Object _bindingComponent, View _root,
      MaterialToolbar toolbar, WebView deleteAccountWebView, ViewProgressFullScreenBinding progressBinding) {
    // The 1 reserves one local observed-field id for the subclass's onFieldChange().
    super(_bindingComponent, _root, 1);
    this.toolbar = toolbar;
    this.deleteAccountWebView = deleteAccountWebView;
    this.progressBinding = progressBinding;
  }
}
