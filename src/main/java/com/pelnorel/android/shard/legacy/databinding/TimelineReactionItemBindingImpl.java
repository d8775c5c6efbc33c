/*
 * Builds the reaction-entry binding. mapBindings fills 3 slots from the root and the two ids in
 * sViewsWithIds, and the constructor passes slot 1 as icon, slot 0 as container and slot 2 as
 * textSwitcher. The binding holds no variables, so its pass only resets mDirtyFlags.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnorel.android.shard.view.NumberTextSwitcher;

public class TimelineReactionItemBindingImpl extends TimelineReactionItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_reaction_icon, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.timeline_reaction_text_switcher, 2);
    }

    public TimelineReactionItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private TimelineReactionItemBindingImpl(View root, Object[] bindings) {
        // Slot order and parameter order differ: the root at slot 0 goes second, as container.
        super(null,
                root,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (NumberTextSwitcher) bindings[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules a pass; the -1 set above is overwritten here.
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

    /**
     * Returns true for any id without storing a value, since this binding has no variable fields.
     */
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
