/*
 * Counterpart of ActivityCwLiveBindingImpl with the same twelve-slot mapping, the same view ids in
 * sViewsWithIds and the same field casts. No data is bound: the dirty flag set by invalidateAll is
 * only cleared by executeBindings, and q reports no change for any observer.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityCwLiveBindingLandImpl extends ActivityCwLiveBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public ActivityCwLiveBindingLandImpl(View view, DataBindingComponent bindingComponent) {
    // Passes the view before the binding component, matching this class's private constructor,
    // whose order is the reverse of the sibling class's.
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
  }

  private ActivityCwLiveBindingLandImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    // Each cast must agree with the slot registered below; for example, slot 10 must be the
    // recycler view and slot 11 the wait message text.
    super(bindingComponent, view, (AppBarLayout)bindings[2], (Flow)bindings[6], (ImageView)bindings[9], (ImageView)bindings[7], (RecyclerView)bindings[10], (Toolbar)bindings[3], (ImageView)bindings[8], (ImageView)bindings[4], (TextView)bindings[5], (FrameLayout)bindings[1], (TextView)bindings[11]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Marks bit 0 dirty and requests a rebind, so the first executeBindings pass clears the flag.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There is nothing to push into views, so the pass only clears the flags, and
      // hasPendingBindings is false until the next invalidateAll.
      mDirtyFlags = 0L;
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
    // Always false because no local field is observed, matching the 0 passed to the base
    // constructor.
    return false;
  }

  static {
    sViewsWithIds.put(R.id.cw_live_video_view_container, 1);
    sViewsWithIds.put(R.id.cw_live_app_bar_layout, 2);
    sViewsWithIds.put(R.id.cw_live_toolbar, 3);
    sViewsWithIds.put(R.id.cw_live_video_image, 4);
    sViewsWithIds.put(R.id.cw_live_video_share_screen_message, 5);
    sViewsWithIds.put(R.id.cw_live_controller, 6);
    sViewsWithIds.put(R.id.cw_live_my_mute_change, 7);
    sViewsWithIds.put(R.id.cw_live_turn_off, 8);
    sViewsWithIds.put(R.id.cw_live_enable_my_video, 9);
    sViewsWithIds.put(R.id.cw_live_recycler_view, 10);
    sViewsWithIds.put(R.id.cw_live_wait_message, 11);
  }
}
