/*
 * Concrete delete-account binding that maps five slots: slot 1 is an included
 * view_progress_full_screen layout and slots 2 to 4 come from view ids. It binds no data of its
 * own. Its work is keeping the included binding in step: invalidation, lifecycle owner and pending
 * checks are forwarded, and a change notification from the included binding marks bit 0 through q.
 * executeBindings clears its flags and ends with a call on the included binding.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import jp.ecstudio.chatworkandroid.R;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding {
  /**
   * Declares that slot 1 is filled by inflating view_progress_full_screen inside root slot 0.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public ActivityDeleteAccountBindingImpl(View view, DataBindingComponent bindingComponent) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private ActivityDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The toolbar, web view and progress binding come from slots 3, 4 and 1, matching the
    // registrations in the static block.
    super(bindingComponent, view, (MaterialToolbar)bindings[3], (WebView)bindings[4], (ViewProgressFullScreenBinding)bindings[1]);
    AppBarLayout appBarLayout = (AppBarLayout)bindings[2];
    // Sets this binding as the container of the included one; this is skipped if slot 1 is null.
    ViewDataBinding progressFullScreen = this.progressFullScreen;
    if (progressFullScreen != null) {
      progressFullScreen.mContainingBinding = this;
    }
    ((ConstraintLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // The flags are cleared without being read because no view here depends on them.
      mDirtyFlags = 0L;
    }
    progressFullScreen.f();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included binding also counts, so callers see its state through this
    // binding.
    if (progressFullScreen.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 4 is bit 2, separate from bit 0 set by onChangeProgressFullScreen; any nonzero value keeps
      // hasPendingBindings true until the next pass.
      mDirtyFlags = 4L;
    }
    progressFullScreen.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // Only local field 0, the included progress binding, is routed; any other id reports no
    // change.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeProgressFullScreen((ViewProgressFullScreenBinding)object, fieldId);
  }

  @Override
  public final void onDeleteAccountClick() {}

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Forwarded so the included binding works with the same lifecycle owner as this one.
    this.progressFullScreen.setLifecycleOwner(owner);
  }

  private boolean onChangeProgressFullScreen(ViewProgressFullScreenBinding binding, int fieldId) {
    // Field id 0 sets bit 0 and reports a change; other ids are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  static {
    IncludedLayouts includedLayouts = new IncludedLayouts(5);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(0, new String[] { "view_progress_full_screen" }, new int[] { 1 }, new int[] { R.layout.view_progress_full_screen });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.delete_account_toolbar_wrapper, 2);
    sViewsWithIds.put(R.id.delete_account_toolbar, 3);
    sViewsWithIds.put(R.id.delete_account_web_view, 4);
  }
}
