/*
 * Maps a blank timeline item into a four-slot array: the ConstraintLayout root at 0, the unread
 * line at 1, the unread pill at 2 and a date view at 3. It gives the line and the pill to the
 * base. The constructor then registers this binding on the root and marks it dirty.
 * executeBindings only resets the flag.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class TimelineBlankItemBindingImpl extends TimelineBlankItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_unread_line, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_unread_pill, 2);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_item_date, 3);
    }

    public TimelineBlankItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 4 is the highest slot in sViewsWithIds, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TimelineBlankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The line is passed as a plain View, so any view type found at slot 1 satisfies the cast.
        super(bindingComponent, root
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        TextView date = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
