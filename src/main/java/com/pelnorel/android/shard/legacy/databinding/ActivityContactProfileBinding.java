package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.ProfileView;
import com.pelnorel.android.shard.viewmodel.ProfileViewModel;

/**
 * handler is read on each binding pass by the Impl and may be null.
 */
public abstract class ActivityContactProfileBinding extends ViewDataBinding {
  public final ViewCurrentAccountBinding currentAccountBinding;

  public final ProfileView activityProfileView;

  public ProfileViewModel handler;

  public ActivityContactProfileBinding(Object _bindingComponent, View _root,
      ViewCurrentAccountBinding currentAccountBinding, ProfileView activityProfileView) {
    // 2 matches field ids 0 and 1, which the Impl's onFieldChange() dispatches on.
    super(_bindingComponent, _root, 2);
    this.currentAccountBinding = currentAccountBinding;
    this.activityProfileView = activityProfileView;
  }
}
