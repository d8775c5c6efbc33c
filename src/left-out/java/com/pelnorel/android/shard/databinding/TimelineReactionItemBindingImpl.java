/*
 * Binds a reaction item. mapBindings finds the icon and the NumberTextSwitcher by id in slots 1
 * and 2, with the root ConstraintLayout in slot 0, and the constructor passes all three to
 * TimelineReactionItemBinding. After construction, the dirty flag is 0x1 until executeBindings
 * resets it to 0.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class TimelineReactionItemBindingImpl extends TimelineReactionItemBinding  {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_reaction_icon, 1);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_reaction_text_switcher, 2);
    }

    public TimelineReactionItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 3 slots: the root at 0, the icon at 1 and the text switcher at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }
    private TimelineReactionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout is the second argument but comes from slot 0, so each cast follows the slot
        // table rather than the argument position.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelnorel.android.shard.view.NumberTextSwitcher) bindings[2]
            );
        this.timelineReactionLayout.setTag(null);
        root.setTag(jp.ecstudio.chatworkandroid.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value, leaving just 0x1 as the pending mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so every change report returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
