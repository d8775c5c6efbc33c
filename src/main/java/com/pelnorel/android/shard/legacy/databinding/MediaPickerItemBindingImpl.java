/*
 * Concrete media picker cell binding that maps the root FrameLayout and three views found by id
 * into the base fields. Its dirty flag holds one bit. invalidateAll() sets that bit and
 * executeBindings() clears it, with no view written in between.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelnorel.android.shard.view.SquareImageView;

import jp.ecstudio.chatworkandroid.R;

public class MediaPickerItemBindingImpl extends MediaPickerItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.media_picker_item_image, 1);
        sViewsWithIds.put(R.id.media_picker_item_alpha, 2);
        sViewsWithIds.put(R.id.media_picker_item_check, 3);
    }

    public MediaPickerItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private MediaPickerItemBindingImpl(View root, Object[] bindings) {
        // Argument order differs from slot order: alpha from slot 2 comes first, then check from
        // slot 3, the image from slot 1 and the container from slot 0.
        super(null,
                root,
                (View) bindings[2],
                (ImageView) bindings[3],
                (SquareImageView) bindings[1],
                (FrameLayout) bindings[0]);
        // invalidateAll() below replaces this, so the first pass sees only 0x1.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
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
        // Any id returns true, and nothing is stored.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
