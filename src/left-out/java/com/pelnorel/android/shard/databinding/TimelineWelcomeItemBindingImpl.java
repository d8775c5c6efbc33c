/*
 * Binds a welcome row. mapBindings puts the root ConstraintLayout in slot 0 and the ComposeView
 * found by timeline_welcome_view in slot 1, and both go to TimelineWelcomeItemBinding.
 * invalidateAll leaves only bit 0x1 set, and executeBindings clears it without changing any view.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class TimelineWelcomeItemBindingImpl extends TimelineWelcomeItemBinding  {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_welcome_view, 1);
    }

    public TimelineWelcomeItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The count of 2 matches slot 0 for the root plus the single slot 1 from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }
    private TimelineWelcomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        // Slot 0 is the root, so this clears the root's plain tag, while the keyed dataBinding tag
        // is set on the next line.
        this.timelineWelcomeLayout.setTag(null);
        root.setTag(jp.ecstudio.chatworkandroid.R.id.dataBinding, this);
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
        // No fields are watched, so every change report returns false.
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
