/*
 * Binds the live item layout's views into the fields of CwLiveItemBinding and tracks one dirty
 * bit. The public constructor runs mapBindings over the root with seven slots and uses
 * sViewsWithIds to place the views it finds by id. It then hands the typed views to the superclass
 * and calls n(), which sets mDirtyFlags to 0x1 and calls s(). l() reports whether any bit is set,
 * e() clears the flag, and q() never sets it.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class CwLiveItemBindingImpl extends CwLiveItemBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, and the casts in the private constructor must use the same indexes.
        sViewsWithIds.put(R.id.cw_live_item_selected_background, 1);
        sViewsWithIds.put(R.id.cw_live_item_background, 2);
        sViewsWithIds.put(R.id.cw_live_item_video_view_container, 3);
        sViewsWithIds.put(R.id.cw_live_item_image, 4);
        sViewsWithIds.put(R.id.cw_live_item_name, 5);
        sViewsWithIds.put(R.id.cw_live_item_mute, 6);
    }
    /**
     * Starts as -1L, with every bit set, so l() reports true until the constructor's n() call
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CwLiveItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CwLiveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the layout tag that mapBindings used to place the root container in slot 0.
        this.itemRoot.setTag(null);
        // Stored under R.id.dataBinding so the binding can be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            // Read under the same lock that n() and e() write under. For example, right after
            // construction the flags are 0x1 and this returns true; after e() they are 0 and it
            // returns false.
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
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
