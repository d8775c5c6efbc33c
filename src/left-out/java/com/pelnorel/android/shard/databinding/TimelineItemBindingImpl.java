/*
 * Binds one timeline row layout. The static tables map view ids and one include to slots,
 * mapBindings fills a 26-slot array from the inflated tree, and the private constructor casts each
 * slot into a TimelineItemBinding field. The nested reaction list binding is forwarded every
 * invalidate, pending check, lifecycle owner and execute call. mDirtyFlags holds bit 0x2 after
 * invalidateAll and gains bit 0x1 when the nested binding reports a change, and executeBindings
 * clears both bits.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TimelineItemBindingImpl extends TimelineItemBinding  {

    /**
     * Describes the layouts pulled in by include tags, sized to the same 26 slots that mapBindings
     * fills.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        // Inside the view in slot 1, the cw_reaction_list include becomes the child binding in
        // slot 2, which the constructor casts to CwReactionListBinding.
        includedLayouts.setIncludes(
            1,
            new String[] {"cw_reaction_list"},
            new int[] {2},
            new int[] {jp.ecstudio.chatworkandroid.R.layout.cw_reaction_list});
        // Views found by id rather than by tag. For example, timeline_item_avatar maps to 14, so
        // mapBindings puts the avatar in bindings[14] and the constructor casts that slot to
        // ImageView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_mention_border, 3);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_left_border, 4);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_right_border, 5);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_wrapper, 6);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_divider_wrapper, 7);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_unread_line, 8);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_unread_pill, 9);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_pill_space, 10);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_date, 11);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_top_border, 12);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_message_move_arrow, 13);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_avatar, 14);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_name, 15);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_time, 16);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_edited, 17);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_bookmark, 18);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_space, 19);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_view_wrapper, 20);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_view_link_preview_wrapper, 21);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_room_wrapper, 22);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_room_name, 23);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_room_arrow_right, 24);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_bottom_border, 25);
    }

    public TimelineItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 26 covers slots 0 to 25, with the bottom border at 25, so a view with a higher slot
        // needs a larger count here and in includedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds));
    }
    private TimelineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the TimelineItemBinding parameter order, not slot order. Slot 0 is the
        // root FrameLayout and slot 1 is the ConstraintLayout holding the include.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.legacy.widget.Space) bindings[10]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (com.pelnorel.android.shard.databinding.CwReactionListBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.contentLayout.setTag(null);
        root.setTag(null);
        // link the included reaction list back to this binding
        ViewDataBinding containedBinding = this.reactionListBinding;
        // The back link is set only when mapBindings produced an included binding for slot 2.
        if (containedBinding != null) {
            containedBinding.j = this;
        }
        // Storing the binding under the dataBinding id lets code that holds only the root view get
        // back to it.
        root.setTag(jp.ecstudio.chatworkandroid.R.id.dataBinding, this);
        // Comes last because invalidateAll reaches into reactionListBinding, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of OR-ing into them, so the all-ones starting
                // value drops to just 0x2 during construction.
                mDirtyFlags = 0x2L;
        }
        // Also marks the nested list dirty, so a full refresh of the row refreshes its reactions
        // too.
        reactionListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (reactionListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        reactionListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the reaction list, is handled. Any other id returns false and leaves
        // the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeReactionListBinding((com.pelnorel.android.shard.databinding.CwReactionListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReactionListBinding(com.pelnorel.android.shard.databinding.CwReactionListBinding ReactionListBinding, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true. Other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the nested call, so a change reported
            // during that call sets fresh bits. No view property of this row is set here.
            mDirtyFlags = 0;
        }
        reactionListBinding.f();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reactionList
        flag 1 (0x2L): null
    flag mapping end*/
}
