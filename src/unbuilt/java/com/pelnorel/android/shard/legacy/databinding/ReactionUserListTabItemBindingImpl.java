package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class ReactionUserListTabItemBindingImpl extends ReactionUserListTabItemBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Icon is at 1 and text at 2, matching the field order; 0 stays unused as the
        // SparseIntArray miss value.
        viewIdToIndex.put(R.id.timeline_reaction_icon, 1);
        viewIdToIndex.put(R.id.timeline_reaction_text, 2);
    }

    public long mDirtyFlags;

    /**
     * Forwards in the parent's order (view, icon, text, component), which differs from the other
     * Impl constructors here.
     */
    public ReactionUserListTabItemBindingImpl(View view, ImageView timelineReactionIcon, TextView timelineReactionText, Object bindingComponent) {
        super(view, timelineReactionIcon, timelineReactionText, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
