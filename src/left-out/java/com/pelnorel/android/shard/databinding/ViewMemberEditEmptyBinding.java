/*
 * Holds the views of the member-edit empty state, passed in already found by a subclass and kept
 * in final fields: an image, a message, a scroll view and a nested AddMembersDifferentWayBinding.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Empty-state view that also holds an included AddMembersDifferentWayBinding. Its superclass call
 * passes 1 where the other empty views pass 0.
 */
public abstract class ViewMemberEditEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final AddMembersDifferentWayBinding addMembersDifferentWay;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScrollView scrollView;

  public ViewMemberEditEmptyBinding(Object _bindingComponent, View _root, ImageView image,
      AddMembersDifferentWayBinding addMembersDifferentWay, TextView message,
      ScrollView scrollView) {
    // The third argument is the number of observed field slots the base binding tracks, so one
    // slot is reserved here.
    super(_bindingComponent, _root, 1);
    this.image = image;
    this.addMembersDifferentWay = addMembersDifferentWay;
    this.message = message;
    this.scrollView = scrollView;
  }
}
