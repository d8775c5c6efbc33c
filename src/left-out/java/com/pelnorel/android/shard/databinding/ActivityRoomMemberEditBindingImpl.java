/*
 * Binds the room member edit screen. Its view_member_edit_empty layout is included inside the
 * NestedScrollView in slot 2, and that layout's own binding sits in slot 3. No view model variable
 * is bound: bit 4 marks a full pass set by n(), and bit 1 marks a change that the included binding
 * reports through q(). A full pass adds a divider to the member RecyclerView. Passes, pending
 * checks, invalidation and the lifecycle owner are all forwarded to the included binding.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityRoomMemberEditBindingImpl extends ActivityRoomMemberEditBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Index 2 is the parent group in the bindings array, and index 3 receives the included
    // layout's binding.
    sIncludes.setIncludes(2, new String[] {"view_member_edit_empty"},
        new int[] {3}, new int[] {R.layout.view_member_edit_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.member_edit_coordinator, 4);
    sViewsWithIds.put(R.id.member_edit_app_bar, 5);
    sViewsWithIds.put(R.id.member_edit_toolbar_layout, 6);
    sViewsWithIds.put(R.id.member_edit_toolbar, 7);
    sViewsWithIds.put(R.id.member_edit_apply, 8);
  }

  public ActivityRoomMemberEditBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityRoomMemberEditBindingImpl(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root
        , (MaterialButton) bindings[8]
        , (ViewMemberEditEmptyBinding) bindings[3]
        , (NestedScrollView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[1]
        , (Toolbar) bindings[7]
        );
    AppBarLayout appBar = (AppBarLayout) bindings[5];
    CoordinatorLayout coordinator = (CoordinatorLayout) bindings[4];
    CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) bindings[6];
    ViewDataBinding emptyView = this.memberListEmptyView;
    // When the include is present, this binding is stored in the included binding's j field.
    if (emptyView != null) {
      emptyView.j = this;
    }
    this.memberListEmptyViewParent.setTag(null);
    this.memberListLayout.setTag(null);
    this.roomMemberListMemberList.setTag(null);
    root.setTag(R.id.dataBinding, this);
    n();
  }

  @Override
  public final void e() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The divider is added only on a full pass (bit 4), not when just the included binding changed
    // (bit 1).
    if ((dirtyFlags & 4L) != 0L) {
      RecyclerView memberList = this.roomMemberListMemberList;
      RecyclerViewExtKt.addDivider(memberList, AppCompatResources.a(memberList.getContext(), R.drawable.divider_material_list_h56dp), false);
    }
    // Runs f() on the included binding on every pass, whatever the flags.
    memberListEmptyView.f();
  }

  @Override
  public final boolean l() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Pending work in the included binding also counts, so this returns true even when this
    // binding's own flags are clear.
    if (memberListEmptyView.l()) {
        return true;
    }
    return false;
  }

  @Override
  public final void n() {
    synchronized(this) {
        // Overwrites the flags with 4, then invalidates the included binding as well.
        mDirtyFlags = 4L;
    }
    memberListEmptyView.n();
    s();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    ViewMemberEditEmptyBinding binding = (ViewMemberEditEmptyBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void u(LifecycleOwner lifecycleOwner) {
    super.u(lifecycleOwner);
    // Passes the same lifecycle owner on to the included binding.
    memberListEmptyView.u(lifecycleOwner);
  }

  /**
   * Left empty because this layout binds no view model variable.
   */
  @Override
  public final void setViewModel() {}
}
