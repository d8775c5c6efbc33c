/*
 * Binds the room list layout, which nests two copies of the limitation info header and one
 * empty-list view as included bindings. Construction maps nine slots, wires each include back to
 * this binding and invalidates all four bindings. An include's change arrives through q and sets
 * that include's dirty bit. executeBindings applies the divider only on a full invalidation, then
 * calls f on each include. hasPendingBindings, invalidateAll and setLifecycleOwner likewise
 * forward to all three includes.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.view.RoomListSwipeRefreshLayout;

import jp.ecstudio.chatworkandroid.R;

public class FragmentRoomListBindingImpl extends FragmentRoomListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: 0 is the root, 1 and 2 hold the includes, 3 is the recycler view, 4
        // to 6 are the included bindings and 7 and 8 are the swipe refresh layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The linear layout at slot 1 holds a header include at slot 4 and the empty-list include
        // at slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"view_room_list_header_limitation_info", "view_empty_room_list"},
            new int[] {4, 5},
            new int[] {R.layout.view_room_list_header_limitation_info,
                R.layout.view_empty_room_list});
        // The frame layout at slot 2 holds a second copy of the same header at slot 6; since both
        // copies share a layout name, only the slot tells them apart.
        sIncludes.setIncludes(2, 
            new String[] {"view_room_list_header_limitation_info"},
            new int[] {6},
            new int[] {R.layout.view_room_list_header_limitation_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_list_empty_swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.room_list_swipe_refresh_layout, 8);
    }
    public final FrameLayout mboundView2;

    /**
     * Bits 0x1, 0x2 and 0x4 mark a change in viewFreePlanLimitationArea, roomListEmpty and
     * viewFreePlanLimitationAreaRefreshed, and 0x8 marks a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public FragmentRoomListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRoomListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RoomListSwipeRefreshLayout) bindings[7]
            , (ViewEmptyRoomListBinding) bindings[5]
            , (RoomListSwipeRefreshLayout) bindings[8]
            , (RecyclerView) bindings[3]
            , (ViewRoomListHeaderLimitationInfoBinding) bindings[6]
            , (ViewRoomListHeaderLimitationInfoBinding) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // register this binding as the container of each included layout binding
        if (this.roomListEmpty != null) {
            this.roomListEmpty.mContainingBinding = this;
        }
        this.roomListRecyclerView.setTag(null);
        if (this.viewFreePlanLimitationAreaRefreshed != null) {
            this.viewFreePlanLimitationAreaRefreshed.mContainingBinding = this;
        }
        if (this.viewFreePlanLimitationArea != null) {
            this.viewFreePlanLimitationArea.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; otherwise pending work in any include also counts, so a
        // rebind is not skipped while a header or the empty view is stale.
        if (viewFreePlanLimitationArea.hasPendingBindings()) {
            return true;
        }
        if (roomListEmpty.hasPendingBindings()) {
            return true;
        }
        if (viewFreePlanLimitationAreaRefreshed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit and clears any include bits; the includes are
            // invalidated on their own right after.
            mDirtyFlags = 0x8L;
        }
        viewFreePlanLimitationArea.invalidateAll();
        roomListEmpty.invalidateAll();
        viewFreePlanLimitationAreaRefreshed.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        // localFieldId picks the observed include: 0 is viewFreePlanLimitationArea, 1 is
        // roomListEmpty and 2 is viewFreePlanLimitationAreaRefreshed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewFreePlanLimitationArea((ViewRoomListHeaderLimitationInfoBinding) variable, fieldId);
            case 1 :
                return onChangeRoomListEmpty((ViewEmptyRoomListBinding) variable, fieldId);
            case 2 :
                return onChangeViewFreePlanLimitationAreaRefreshed((ViewRoomListHeaderLimitationInfoBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFreePlanLimitationArea(ViewRoomListHeaderLimitationInfoBinding ViewFreePlanLimitationArea, int fieldId) {
        // Only field id 0 counts as a change: fieldId 0 sets bit 0x1 and returns true, while any
        // other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomListEmpty(ViewEmptyRoomListBinding RoomListEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFreePlanLimitationAreaRefreshed(ViewRoomListHeaderLimitationInfoBinding ViewFreePlanLimitationAreaRefreshed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x8, so the divider is set; a later include change
        // sets only 0x1, 0x2 or 0x4, which skips this block.
        if ((dirtyFlags & 0x8L) != 0) {
                RecyclerViewExtKt.setDivider(this.roomListRecyclerView, AppCompatResources.getDrawable(this.roomListRecyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        // Called on every pass, whichever bits were set, in the same order as in invalidateAll.
        viewFreePlanLimitationArea.f();
        roomListEmpty.f();
        viewFreePlanLimitationAreaRefreshed.f();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to each include too, so their observations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewFreePlanLimitationArea.setLifecycleOwner(lifecycleOwner);
        roomListEmpty.setLifecycleOwner(lifecycleOwner);
        viewFreePlanLimitationAreaRefreshed.setLifecycleOwner(lifecycleOwner);
    }
}
