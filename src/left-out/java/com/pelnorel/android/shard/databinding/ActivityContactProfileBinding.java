/*
 * Abstract binding for the contact profile screen, exposing an included account-view binding, a
 * profile view and the view model that a subclass binds through setViewModel.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.ProfileView;
import com.pelnorel.android.shard.viewmodel.ProfileViewModel;

public abstract class ActivityContactProfileBinding extends ViewDataBinding {
  public final ViewCurrentAccountBinding includedAccount;

  public final ProfileView profileView;

  public ProfileViewModel mViewModel;

  public ActivityContactProfileBinding(Object _bindingComponent, View _root,
      ViewCurrentAccountBinding includedAccount, ProfileView profileView) {
    // 2 matches the local field ids handled by the subclass's q: 0 for isLoading, 1 for the
    // included account binding.
    super(2, _root, _bindingComponent);
    this.includedAccount = includedAccount;
    this.profileView = profileView;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);
}
