/*
 * Holds the login screen's three views, a progress indicator, a toolbar and a web view, as final
 * fields set once by the constructor. No model variable or observed values exist, so zero
 * observed-field slots go to the superclass.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ActivitySamlLoginBinding extends ViewDataBinding {

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  public ActivitySamlLoginBinding(Object _bindingComponent, View _root,
      CircularProgressIndicator progressIndicator, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
