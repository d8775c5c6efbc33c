/*
 * Binds the room member edit screen, which has no variables. On each full invalidation it sets a
 * list divider on the member RecyclerView and passes binding work on to the included empty-state
 * layout. The included ViewMemberEditEmptyBinding is registered as a contained binding and watched
 * in slot 0, so invalidation, pending checks, execution and the lifecycle owner are all passed on
 * to it, each after this binding's own step.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityRoomMemberEditBindingImpl extends ActivityRoomMemberEditBinding {

    /**
     * Describes the one include: the layout view_member_edit_empty sits inside the view in slot 2,
     * and its binding goes into slot 3 of the 9-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            2
            , new String[] {"view_member_edit_empty"}, new int[] {3}
            , new int[] {R.layout.view_member_edit_empty}
            );
        // Slots 4 to 8 are taken by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_edit_coordinator, 4);
        sViewsWithIds.put(R.id.member_edit_app_bar, 5);
        sViewsWithIds.put(R.id.member_edit_toolbar_layout, 6);
        sViewsWithIds.put(R.id.member_edit_toolbar, 7);
        sViewsWithIds.put(R.id.member_edit_apply, 8);
    }
    // Bit 0: included empty view, bit 2: initial binding
    public long mDirtyFlags;

    public ActivityRoomMemberEditBindingImpl(View root) {
        // mapBindings also creates the included binding from sIncludes and places it in slot 3.
        this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRoomMemberEditBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (MaterialButton) bindings[8],
                (ViewMemberEditEmptyBinding) bindings[3],
                (NestedScrollView) bindings[2],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[1],
                (Toolbar) bindings[7]);
        AppBarLayout appBar = (AppBarLayout) bindings[5];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[4];
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) bindings[6];
        this.mDirtyFlags = -1L;
        // setContainedBinding ties the included binding to this one so its rebind requests go
        // through this binding.
        setContainedBinding(this.emptyView);
        this.memberEditEmptyViewGroup.setTag(null);
        this.memberListLayout.setTag(null);
        this.memberEditRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding too makes its next execution a full one.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even with no bits of its
        // own set.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyBinding((ViewMemberEditEmptyBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 stands for a change of the whole object
    private boolean onChangeEmptyBinding(ViewMemberEditEmptyBinding EmptyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 records a change in the included binding; the included layout's own
                    // work runs in executeBindings whatever the bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x4 is only set by invalidateAll, so the divider is applied once per full
        // invalidation, with the drawable resolved from the RecyclerView's own context.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewExtKt.setDivider(this.memberEditRecyclerView, AppCompatResources.getDrawable(this.memberEditRecyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        // Runs the included binding's pending work after this one's, on every pass.
        executeBindingsOn(emptyView);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so its lifecycle-aware observers follow this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }
}
