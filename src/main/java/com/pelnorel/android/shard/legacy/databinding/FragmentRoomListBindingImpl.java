/*
 * Binds the room list fragment layout to its views and to three included sub-bindings, two
 * limitation headers and an empty-list view. Construction maps nine slots, registers the included
 * bindings as contained and calls invalidateAll() to schedule the first pass. Pending work sits in
 * mDirtyFlags. invalidateAll() sets the full-refresh bit 0x8, and onFieldChange() ORs in one bit
 * per child. executeBindings() takes and clears the flags under the lock, adds the recycler
 * divider on a full refresh, then runs the children. invalidateAll(), hasPendingBindings() and
 * setLifecycleOwner() each reach the same three children.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.view.RoomListSwipeRefreshLayout;

import jp.ecstudio.chatworkandroid.R;

public class FragmentRoomListBindingImpl extends FragmentRoomListBinding {

    /**
     * Include table for nine binding slots. The LinearLayout in slot 1 hosts two includes: a
     * limitation header bound into slot 4 and the empty list into slot 5. The FrameLayout in slot
     * 2 hosts a second limitation header in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            1,
            new String[] {"view_room_list_header_limitation_info", "view_empty_room_list"}, new int[] {4, 5},
            new int[] {R.layout.view_room_list_header_limitation_info, R.layout.view_empty_room_list});
        sIncludes.setIncludes(
            2,
            new String[] {"view_room_list_header_limitation_info"}, new int[] {6},
            new int[] {R.layout.view_room_list_header_limitation_info});
        // The two swipe refresh layouts are found by id into slots 7 and 8. The recycler in slot 3
        // and slots 0 to 2 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_list_empty_swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.room_list_swipe_refresh_layout, 8);
    }
    // views
    public final FrameLayout mboundView2;

    public FragmentRoomListBindingImpl(View view) {
        // The array size 9 must cover the highest slot used above, 8.
        this(view, ViewDataBinding.mapBindings(null, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentRoomListBindingImpl(View view, Object[] bindings) {
        super(null, view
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
        // included bindings are attached to this one as their container
        ViewDataBinding emptyRoomList = this.emptyRoomList;
        setContainedBinding(emptyRoomList);
        this.roomListView.setTag(null);
        ViewDataBinding limitedHeader = this.limitedHeader;
        setContainedBinding(limitedHeader);
        ViewDataBinding emptyLimitedHeader = this.emptyLimitedHeader;
        setContainedBinding(emptyLimitedHeader);
        // invalidateAll() runs last, so the divider flag it sets is processed only after every field above is
        // assigned.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets this binding's flag first, then invalidates each child. A single requestRebind() call
     * then schedules one pass that covers this binding and, through executeBindingsOn, the
     * children.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is flag 3, the only flag executeBindings() tests before
                // adding the recycler divider.
                mDirtyFlags = 0x8L;
        }
        emptyLimitedHeader.invalidateAll();
        emptyRoomList.invalidateAll();
        limitedHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero or any child has pending
     * bindings. The checks run in that order and stop at the first true; the lock covers only the
     * read of mDirtyFlags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLimitedHeader.hasPendingBindings()) {
            return true;
        }
        if (emptyRoomList.hasPendingBindings()) {
            return true;
        }
        if (limitedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are bound here: any id returns true, and nothing is stored or invalidated.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * localFieldId picks the child as in the flag mapping, and only fieldId 0 ORs in that child's
     * bit and returns true. Any other fieldId, or a local id outside 0 to 2, returns false with
     * the flags unchanged. Example: a report on local field 1 with fieldId 0 turns flags 0x0 into
     * 0x2.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ViewRoomListHeaderLimitationInfoBinding binding = (ViewRoomListHeaderLimitationInfoBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ViewEmptyRoomListBinding binding = (ViewEmptyRoomListBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                ViewRoomListHeaderLimitationInfoBinding binding = (ViewRoomListHeaderLimitationInfoBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * The base class handles this binding first, then each child gets the same owner, null
     * included.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLimitedHeader.setLifecycleOwner(lifecycleOwner);
        emptyRoomList.setLifecycleOwner(lifecycleOwner);
        limitedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps a bit set after the copy for the next pass
        // instead of losing it. Example: flags 0x2 from an empty-list change give 0x2 & 0x8 == 0,
        // so no divider is added, but all three children still run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh through invalidateAll() adds the divider. Child changes set only 0x1 to 0x4, so
        // they never add a second decoration.
        if ((dirtyFlags & 0x8L) != 0) {
                RecyclerViewExtKt.addDrawableDecoration(this.roomListView, AppCompatResources.getDrawable(this.roomListView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        // Children run after this binding's own views, in the order emptyLimitedHeader, emptyRoomList, limitedHeader.
        executeBindingsOn(emptyLimitedHeader);
        executeBindingsOn(emptyRoomList);
        executeBindingsOn(limitedHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLimitedHeader
        flag 1 (0x2L): emptyRoomList
        flag 2 (0x4L): limitedHeader
        flag 3 (0x8L): null
    flag mapping end*/
}
