/*
 * Binds the timeline message row. mapBindings walks the inflated tree into 26 slots using the
 * include table and the id table, and the constructor passes slots to the parent in its parameter
 * order, then ties the included reaction-list binding to this one. mDirtyFlags is guarded by this
 * object's lock, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the included binding. The only change observed is the included binding's own; no view
 * on the row is bound to data.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class TimelineItemBindingImpl extends TimelineItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 26 to match the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 1 holds one include of cw_reaction_list, whose binding mapBindings stores at slot
        // 2.
        sIncludes.setIncludes(1,
            new String[] {"cw_reaction_list"}, 
            new int[] {2},
            new int[] {jp.ecstudio.chatworkandroid.R.layout.cw_reaction_list});
        // Ids map to slots 3 through 25; slots 0 to 2 are the root, the include's host and the
        // include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_mention_border, 3);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_left_border, 4);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_right_border, 5);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_wrapper, 6);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_divider_wrapper, 7);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_unread_line, 8);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_unread_pill, 9);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_pill_space, 10);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_date, 11);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_top_border, 12);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_message_move_arrow, 13);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_avatar, 14);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_name, 15);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_time, 16);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_edited, 17);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_bookmark, 18);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_space, 19);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_view_wrapper, 20);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_view_link_preview_wrapper, 21);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_room_wrapper, 22);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_room_name, 23);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_room_arrow_right, 24);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_bottom_border, 25);
    }

    public TimelineItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 26, sIncludes, sViewsWithIds));
    }
    private TimelineItemBindingImpl(View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 14
        // (timeline_item_avatar) comes first, slot 1 becomes timelineItemBackground, slot 0, the
        // FrameLayout root, becomes timelineItemContainer, and slot 6 (timeline_item_wrapper)
        // becomes wrapper.
        super(null,
                root,
                (ImageView) bindings[14],
                (ImageView) bindings[18],
                (View) bindings[25],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[11],
                (ImageView) bindings[17],
                (View) bindings[4],
                (View) bindings[3],
                (ImageView) bindings[13],
                (TextView) bindings[15],
                (FrameLayout) bindings[0],
                (Space) bindings[10],
                (View) bindings[5],
                (TextView) bindings[23],
                (ConstraintLayout) bindings[22],
                (TextView) bindings[16],
                (View) bindings[12],
                (View) bindings[8],
                (TextView) bindings[9],
                (LinearLayout) bindings[21],
                (CwReactionListBinding) bindings[2],
                (LinearLayout) bindings[20],
                (ConstraintLayout) bindings[6]);
        ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
        ImageView image24 = (ImageView) bindings[24];
        Space space19 = (Space) bindings[19];
        this.mDirtyFlags = -1L;
        // Slots 0 and 1 were found by their tags, which are cleared once read.
        this.timelineItemBackground.setTag(null);
        this.timelineItemContainer.setTag(null);
        // Makes this the included binding's container, so its rebind requests go through this
        // binding.
        setContainedBinding(this.timelineItemViewReaction);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1, replacing any bit 0 already set, and passes the invalidation down to the
     * included binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding gets the same call before requestRebind() runs on this one.
        timelineItemViewReaction.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's bits or the included binding report pending work; the included check
     * runs outside this lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timelineItemViewReaction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Gives the included binding the same lifecycle owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timelineItemViewReaction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Local field 0 is the included reaction binding; any other id yields false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCwReactionList((CwReactionListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class to request a rebind. For example, flags of 0x2 after
     * construction become 0x3 on a field-0 change.
     */
    private boolean onChangeCwReactionList(CwReactionListBinding CwReactionList, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears both bits, then runs the included binding's pending pass; no view of this row is
     * bound here.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(timelineItemViewReaction);
    }
    // dirty flag: bit 0 marks a change of timelineItemViewReaction, bit 1 marks a full invalidation
    public long mDirtyFlags;
}
