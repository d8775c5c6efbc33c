/*
 * Fills ActivityIncomingCwLiveBinding with the layout's four id-mapped views and its root, and
 * binds no expressions. executeBindings only clears the flags and onFieldChange always returns
 * false, so the binding only finds views. The constructor still calls invalidateAll, which leaves
 * one pass pending until the flags are cleared.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class ActivityIncomingCwLiveBindingImpl extends ActivityIncomingCwLiveBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.incoming_cw_live_room_name, 1);
        sViewsWithIds.put(R.id.incoming_cw_live_caller, 2);
        sViewsWithIds.put(R.id.incoming_cw_live_denial, 3);
        sViewsWithIds.put(R.id.incoming_cw_live_answer, 4);
    }

    public ActivityIncomingCwLiveBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Slots 1 to 4 are the room name, caller, denial and answer views from sViewsWithIds. The
        // private constructor reorders them into the superclass order: answer 4, denial 3, caller
        // 2, room name 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityIncomingCwLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindingComponent
            );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single init bit keeps hasPendingBindings true until executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
