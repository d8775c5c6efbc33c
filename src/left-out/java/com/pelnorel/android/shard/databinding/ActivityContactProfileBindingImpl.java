/*
 * Concrete profile binding that shows or hides the included account view from the view model's
 * isLoading live data and hands that view the current login data. Setting a view model marks bit 2
 * and requests a rebind. executeBindings then registers an observer on isLoading as local field 0,
 * and later isLoading changes come back through q to onChangeViewModelIsLoading, which marks bit
 * 0. Lifecycle owner, invalidation and pending checks are forwarded to the included binding so
 * both stay in step.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.helper.MultiAccountHelper;
import com.pelnorel.android.shard.model.LoginInfo;
import com.pelnorel.android.shard.view.ProfileView;
import com.pelnorel.android.shard.viewmodel.ProfileViewModel;

import jp.ecstudio.chatworkandroid.R;

public class ActivityContactProfileBindingImpl extends ActivityContactProfileBinding {
  /**
   * Declares that slot 1 is filled by inflating the view_current_account layout inside root slot
   * 0.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public ActivityContactProfileBindingImpl(View view, DataBindingComponent bindingComponent) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  private ActivityContactProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (ViewCurrentAccountBinding)bindings[1], (ProfileView)bindings[2]);
    // Links the included binding back to this one as its container; this is skipped when slot 1 is
    // null.
    ViewDataBinding includedAccount = this.includedAccount;
    if (includedAccount != null) {
      includedAccount.mContainingBinding = this;
    }
    ((ConstraintLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ProfileViewModel viewModel = mViewModel;
    // bit 0: isLoading changed, bit 2: view model replaced, bit 3: full rebind
    long loadingFlags = 0xdL & dirtyFlags;
    boolean loading = false;
    LoginInfo.LoginData loginData = null;
    if (loadingFlags != 0L) {
      MutableLiveData<Boolean> isLoading;
      if (viewModel != null) {
        isLoading = viewModel.isLoading;
      } else {
        isLoading = null;
      }
      // Points the local field 0 observer at the current live data, so after a view model is
      // replaced its own isLoading is the one watched.
      updateLiveDataRegistration(0, isLoading);
      // safeUnbox turns a missing view model, missing live data or null value into false.
      loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
      if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
        MultiAccountHelper helper = MultiAccountHelper.INSTANCE;
        // Login data is fetched only when the view model was replaced or on a full rebind, and
        // stays null when no view model is set.
        loginData = MultiAccountHelper.getCurrentAccount();
      }
    }
    // This guard does not check the view model, so a full rebind with no view model hands the
    // included binding null login data.
    if ((dirtyFlags & 0xcL) != 0L) {
      includedAccount.setLoginData(loginData);
    }
    if (loadingFlags != 0L) {
      ViewExtKt.setVisible(includedAccount.mRoot, loading);
    }
    includedAccount.f();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included binding counts too, and it is checked after this object's lock
    // is released.
    if (includedAccount.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 8 is bit 3, which both masks in executeBindings include, so a full rebind refreshes both
      // the loading state and the login data.
      mDirtyFlags = 8L;
    }
    includedAccount.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // Dispatches observer callbacks by local field id: 0 is isLoading and 1 is the included
    // binding; any other id reports no change.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      return onChangeIncludedAccount((ViewCurrentAccountBinding)object, fieldId);
    }
    return onChangeViewModelIsLoading((MutableLiveData<Boolean>)object, fieldId);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    this.includedAccount.setLifecycleOwner(owner);
  }

  @Override
  public final void setViewModel(ProfileViewModel viewModel) {
    // The field is set before the dirty bit, so the next executeBindings pass reads the new model.
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    requestRebind();
  }

  private boolean onChangeIncludedAccount(ViewCurrentAccountBinding binding, int fieldId) {
    // Only field id 0 marks bit 1 and reports a change; other field ids report none.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }

  private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> isLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }

  static {
    IncludedLayouts includedLayouts = new IncludedLayouts(3);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(0, new String[] { "view_current_account" }, new int[] { 1 }, new int[] { R.layout.view_current_account });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.activity_profile_view, 2);
  }
}
