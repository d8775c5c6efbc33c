/*
 * Builds the blank-row binding from an inflated view tree. mapBindings places views into slots
 * using sViewsWithIds, and the constructor passes slots 1 and 2 to the parent, then marks the
 * binding dirty and requests a rebind. With no variables or observed fields, the binding pass only
 * clears mDirtyFlags.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class TimelineBlankItemBindingImpl extends TimelineBlankItemBinding {

    /**
     * Slot 0 is reserved for the root, so ids start at 1; the constructor casts slot 0 to
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_unread_line, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_unread_pill, 2);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_date, 3);
    }

    public TimelineBlankItemBindingImpl(View root) {
        // Asks for 4 slots, one more than the largest index in sViewsWithIds, with no component
        // and no included layouts.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private TimelineBlankItemBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (View) bindings[1],
                (TextView) bindings[2]);
        TextView text3 = (TextView) bindings[3];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
