/*
 * Concrete contact-add binding: the public constructor maps the inflated view tree into six slots,
 * casts them into the base fields and marks everything dirty. Binding state is a single dirty bit
 * in mDirtyFlags. invalidateAll sets it and requests a rebind, and executeBindings consumes it to
 * pass false to setFullscreenInput for the edit text. No data is observed, so q never reports a
 * change.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityContactAddBindingImpl extends ActivityContactAddBinding {
  /**
   * Maps view ids to slots in the bindings array: wrapper 2, toolbar 3, tab layout 4, view pager
   * 5; slots 0 and 1 are not listed here, and the constructor clears their view tags after
   * mapping.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before any
   * bind.
   */
  public long mDirtyFlags = -1L;

  public ActivityContactAddBindingImpl(View view, DataBindingComponent bindingComponent) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
  }

  private ActivityContactAddBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (ConstraintLayout)bindings[0], (EditText)bindings[1], (TabLayout)bindings[4], (Toolbar)bindings[3], (ViewPager2)bindings[5]);
    AppBarLayout appBarLayout = (AppBarLayout)bindings[2];
    this.constraintLayout.setTag(null);
    this.editText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing happen together under the lock, so a bit set by another thread after
      // the snapshot stays for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Only the bit set by invalidateAll triggers this, so the call runs once per invalidation;
    // later passes with no flags do nothing.
    if ((dirtyFlags & 1L) != 0L) {
      EditTextExtKt.setFullscreenInput(editText, false);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    return false;
  }

  static {
    sViewsWithIds.put(R.id.contact_add_toolbar_wrapper, 2);
    sViewsWithIds.put(R.id.contact_add_toolbar, 3);
    sViewsWithIds.put(R.id.contact_add_tablayout, 4);
    sViewsWithIds.put(R.id.contact_add_viewpager, 5);
  }
}
