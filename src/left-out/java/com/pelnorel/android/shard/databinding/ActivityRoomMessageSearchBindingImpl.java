/*
 * Binds the room message search screen, which has no variables and no observed fields, so this
 * binding only locates views. n() sets bit 1, e() clears it without touching any view, l() reports
 * whether it is set, and q() always returns false.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityRoomMessageSearchBindingImpl extends ActivityRoomMessageSearchBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // The ids map to slots 1 to 3 of a 4-slot array; slot 0 is the root layout, whose tag is
    // cleared in the constructor.
    sViewsWithIds.put(R.id.room_message_search_app_bar_layout, 1);
    sViewsWithIds.put(R.id.room_message_search_toolbar, 2);
    sViewsWithIds.put(R.id.room_message_search_view_container, 3);
  }

  public ActivityRoomMessageSearchBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityRoomMessageSearchBindingImpl(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(root
        , (FrameLayout) bindings[3]
        , (Toolbar) bindings[2]
        , bindingComponent
        );
    AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    n();
  }

  @Override
  public final void e() {
    // There is nothing to apply, so a pass only clears the pending bit.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean l() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void n() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    s();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // No fields are observed, so no change ever sets a flag.
    return false;
  }
}
