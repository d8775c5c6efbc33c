/*
 * Maps the incoming CwLive screen's views into five slots and runs an update pass that only clears
 * its dirty flags. With no variables or observed fields, setVariable, onFieldChange and
 * executeBindings change no views. The constructor's invalidateAll() sets bit 0x1 and schedules
 * that empty pass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityIncomingCwLiveBindingImpl extends ActivityIncomingCwLiveBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four ids fill slots 1 to 4 and the root layout takes slot 0, matching the size 5
        // given to mapBindings. The constructor passes the slots to the base class in the order 4,
        // 2, 3, 1, 0.
        sViewsWithIds.put(R.id.incoming_cw_live_room_name, 1);
        sViewsWithIds.put(R.id.incoming_cw_live_caller, 2);
        sViewsWithIds.put(R.id.incoming_cw_live_denial, 3);
        sViewsWithIds.put(R.id.incoming_cw_live_answer, 4);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
                return;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Every id returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Takes the views directly. The flags stay 0 until invalidateAll() runs.
     */
    public ActivityIncomingCwLiveBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private ActivityIncomingCwLiveBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // invalidateAll() below replaces this at once with 0x1.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
