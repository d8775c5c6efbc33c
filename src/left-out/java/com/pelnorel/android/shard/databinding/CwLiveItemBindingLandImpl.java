/*
 * Binds the landscape variant of the live item layout into CwLiveItemBinding, using the same
 * id-to-slot table and the same cast order as the other variant. mapBindings fills seven slots
 * with the root at 0, and the private constructor passes them to the superclass in field order
 * rather than slot order. The constructor then calls n(), which sets the single dirty bit 0x1 and
 * calls s(). l() tests the bit, e() clears it, and q() returns false for every field.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class CwLiveItemBindingLandImpl extends CwLiveItemBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 6 must match the bindings[] indexes cast in the private constructor.
        // Adding a view needs a new slot and a larger count than 7 in mapBindings.
        sViewsWithIds.put(R.id.cw_live_item_selected_background, 1);
        sViewsWithIds.put(R.id.cw_live_item_background, 2);
        sViewsWithIds.put(R.id.cw_live_item_video_view_container, 3);
        sViewsWithIds.put(R.id.cw_live_item_image, 4);
        sViewsWithIds.put(R.id.cw_live_item_name, 5);
        sViewsWithIds.put(R.id.cw_live_item_mute, 6);
    }
    /**
     * -1L marks everything dirty until the constructor's n() sets exactly 0x1.
     */
    public long mDirtyFlags = -1L;

    public CwLiveItemBindingLandImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CwLiveItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Removes the root's layout tag once mapping has found it in slot 0.
        this.itemRoot.setTag(null);
        // Lets code that holds only the root view reach this binding through the R.id.dataBinding
        // tag.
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
            // Any nonzero value counts as dirty. The flag is 0x1 after n() and 0 after e().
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
