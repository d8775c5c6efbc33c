/*
 * Resolves the four views of the picker item layout and otherwise does no binding work: nothing is
 * observed and no values are written. The dirty-flag methods still follow the ViewDataBinding
 * protocol, so the framework can ask whether a rebind is pending and run one, which just clears
 * the flags.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.SquareImageView;

import jp.ecstudio.chatworkandroid.R;

public class MediaPickerItemBindingImpl extends MediaPickerItemBinding  {

    /**
     * Assigns slots 1–3 by view ID. Slot 0 is the tagged root container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.media_picker_item_image, 1);
        sViewsWithIds.put(R.id.media_picker_item_alpha, 2);
        sViewsWithIds.put(R.id.media_picker_item_check, 3);
    }

    public MediaPickerItemBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private MediaPickerItemBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 2 becomes the overlay, slot 3 the check icon, slot 1 the square image and slot 0
        // the container.
        super(component, view
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (SquareImageView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the single 0x1 bit, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
