/*
 * Base holder for an empty sent-requests layout. It exposes the root scroll container as its only
 * view field, a final non-null reference set by the constructor.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyRequestSentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  public ViewEmptyRequestSentBinding(View root, ScrollView scrollView, Object bindingComponent) {
    super(0, root, bindingComponent);
    this.scrollView = scrollView;
  }
}
