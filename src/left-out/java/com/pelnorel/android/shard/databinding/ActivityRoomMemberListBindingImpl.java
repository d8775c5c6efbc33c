/*
 * Binds the room member list screen, whose root layout in slot 0 includes view_empty_contact, with
 * that layout's binding in slot 2. No view model is bound: bit 2 marks a full pass set by n(), and
 * bit 1 marks a change reported by the included binding. A full pass adds a divider to the member
 * list. Passes, pending checks, invalidation and the lifecycle owner are all forwarded to the
 * included binding.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.google.android.material.appbar.AppBarLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityRoomMemberListBindingImpl extends ActivityRoomMemberListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Index 0 is the root ConstraintLayout, and index 2 of the 5-slot array receives the included
    // binding.
    sIncludes.setIncludes(0, new String[] {"view_empty_contact"},
        new int[] {2}, new int[] {R.layout.view_empty_contact});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.room_member_list_app_bar, 3);
    sViewsWithIds.put(R.id.room_member_list_toolbar, 4);
  }

  public ActivityRoomMemberListBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityRoomMemberListBindingImpl(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root
        , (ViewEmptyContactBinding) bindings[2]
        , (RecyclerView) bindings[1]
        , (Toolbar) bindings[4]
        );
    AppBarLayout appBar = (AppBarLayout) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    ViewDataBinding emptyView = this.emptyView;
    if (emptyView != null) {
      // When the include is present, this binding is stored in the included binding's j field.
      emptyView.j = this;
    }
    this.memberList.setTag(null);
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
    // Only bit 2 calls addDivider, so a change in the included binding alone (bit 1) does not.
    if ((dirtyFlags & 2L) != 0L) {
      RecyclerView memberList = this.memberList;
      RecyclerViewExtKt.addDivider(memberList, AppCompatResources.a(memberList.getContext(), R.drawable.divider_material_list_h56dp), false);
    }
    // f() runs on the included binding on every pass, whatever the flags.
    emptyView.f();
  }

  @Override
  public final boolean l() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Pending work in the included binding also makes this return true.
    if (emptyView.l()) {
        return true;
    }
    return false;
  }

  @Override
  public final void n() {
    synchronized(this) {
        // Overwrites pending bits with 2, then invalidates the included binding too.
        mDirtyFlags = 2L;
    }
    emptyView.n();
    s();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    // Only local field id 0, the included binding, is observed; any other id returns false.
    if (localFieldId != 0) {
      return false;
    }
    ViewEmptyContactBinding binding = (ViewEmptyContactBinding) object;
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
    // Passes the same lifecycle owner on to the included binding.
    super.u(lifecycleOwner);
    emptyView.u(lifecycleOwner);
  }
}
