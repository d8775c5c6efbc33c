/*
 * Binds the open-range popup layout to a binding with no variables; the layout is a CardView root
 * holding two RelativeLayout rows and four ImageViews. Construction maps the seven slots, tags the
 * root and calls invalidateAll, which leaves the dirty mark set. The next executeBindings changes
 * no view; it only resets the mark to zero, so hasPendingBindings turns false.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.cardview.widget.CardView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class ProfileOpenRangePopupBindingImpl extends ProfileOpenRangePopupBinding {

    /**
     * Each id maps to a slot from 1 to 6 in the array mapBindings returns; slot 0 is the root.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.profile_open_range_public, 1);
        viewIdToIndex.put(R.id.profile_open_range_public_icon, 2);
        viewIdToIndex.put(R.id.profile_open_range_public_check, 3);
        viewIdToIndex.put(R.id.profile_open_range_contact, 4);
        viewIdToIndex.put(R.id.profile_open_range_contact_icon, 5);
        viewIdToIndex.put(R.id.profile_open_range_contact_check, 6);
    }

    public long mDirtyFlags;

    public ProfileOpenRangePopupBindingImpl(View root) {
        // Slot count 7 covers the root and the six mapped ids; an id missing from the layout
        // leaves its slot null.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdToIndex));
    }
    private ProfileOpenRangePopupBindingImpl(View root, Object[] bindings) {
        // Zero observable local fields and a null binding component, in the base class's parameter
        // order.
        super(0,
                root,
                null);
        RelativeLayout layout4 = (RelativeLayout) bindings[4];
        ImageView image6 = (ImageView) bindings[6];
        ImageView image5 = (ImageView) bindings[5];
        RelativeLayout layout1 = (RelativeLayout) bindings[1];
        ImageView image3 = (ImageView) bindings[3];
        ImageView image2 = (ImageView) bindings[2];
        this.mDirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        // Schedules a rebind through ViewDataBinding, which later runs executeBindings and clears
        // the mark.
        requestRebind();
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
}
