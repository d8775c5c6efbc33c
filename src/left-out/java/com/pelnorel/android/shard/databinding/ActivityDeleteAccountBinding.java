/*
 * Abstract binding for the account-deletion screen that holds its toolbar, a web view and an
 * included full-screen progress binding, and declares a click handler for subclasses.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  public final WebView webView;

  public final ViewProgressFullScreenBinding progressFullScreen;

  public ActivityDeleteAccountBinding(Object _bindingComponent, View _root,
      MaterialToolbar toolbar, WebView webView, ViewProgressFullScreenBinding progressFullScreen) {
    // 1 matches the single local field id, 0 for the included progress binding, that the
    // subclass's q handles.
    super(1, _root, _bindingComponent);
    this.toolbar = toolbar;
    this.webView = webView;
    this.progressFullScreen = progressFullScreen;
  }

  public abstract void onDeleteAccountClick();
}
