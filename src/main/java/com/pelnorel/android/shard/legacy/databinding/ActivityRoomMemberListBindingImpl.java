/*
 * Binds the room member list screen, which has no variables. A full invalidation puts a list
 * divider on the member RecyclerView. The included ViewEmptyContactBinding is watched in slot 0,
 * and its invalidation, pending checks, execution and lifecycle owner are passed on from this
 * binding.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;

import jp.ecstudio.chatworkandroid.R;

public class ActivityRoomMemberListBindingImpl extends ActivityRoomMemberListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include view_empty_contact sits inside the root view in slot 0, with its binding in
        // slot 2 of the 5-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0
            , new String[] {"view_empty_contact"}, new int[] {2}
            , new int[] {R.layout.view_empty_contact}
            );
        // Slots 3 and 4 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_member_list_app_bar, 3);
        sViewsWithIds.put(R.id.room_member_list_toolbar, 4);
    }
    // Bit 0: included empty view, bit 1: initial binding
    public long mDirtyFlags;

    public ActivityRoomMemberListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRoomMemberListBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ViewEmptyContactBinding) bindings[2],
                (RecyclerView) bindings[1],
                (Toolbar) bindings[4]);
        AppBarLayout appBar = (AppBarLayout) bindings[3];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties the included binding to this one so its rebind requests go through here.
        setContainedBinding(this.emptyContactBinding);
        this.roomMemberListRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the full rebind; the included binding is invalidated too.
                mDirtyFlags = 0x2L;
        }
        emptyContactBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts the included binding's pending work as this binding's.
        if (emptyContactBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyContactBinding((ViewEmptyContactBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 stands for a change of the whole object
    private boolean onChangeEmptyContactBinding(ViewEmptyContactBinding EmptyContactBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 records a change in the included binding; its work runs in
                    // executeBindings regardless.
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
        // Only invalidateAll sets 0x2, so the divider is added once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerViewExtKt.setDivider(this.roomMemberListRecyclerView, AppCompatResources.getDrawable(this.roomMemberListRecyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        // Executes the included binding's pending work after the divider step.
        executeBindingsOn(emptyContactBinding);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout's observers follow the same lifecycle.
        emptyContactBinding.setLifecycleOwner(lifecycleOwner);
    }
}
