/*
 * Wraps an inflated popup layout whose root is a CardView in a data-binding object that has no
 * variables and no bound expressions. The public constructor maps views into slots by id and hands
 * them to the private one. The private constructor tags the root and marks the binding dirty
 * through invalidateAll. Later, executeBindings writes nothing to the views and only clears that
 * dirty mark, which is the state hasPendingBindings reports.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.cardview.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class ProfileOpenAllowSearchPopupBindingImpl extends ProfileOpenAllowSearchPopupBinding {

    /**
     * Id-to-slot table for mapBindings: the seven ids land in slots 1 to 7, and slot 0 holds the
     * root.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.profile_open_range_title, 1);
        viewIdToIndex.put(R.id.profile_open_range_public, 2);
        viewIdToIndex.put(R.id.profile_open_range_public_icon, 3);
        viewIdToIndex.put(R.id.profile_open_range_public_check, 4);
        viewIdToIndex.put(R.id.profile_open_range_contact, 5);
        viewIdToIndex.put(R.id.profile_open_range_contact_icon, 6);
        viewIdToIndex.put(R.id.profile_open_range_contact_check, 7);
    }

    /**
     * Nonzero means a rebind is pending; every read and write of it happens under
     * synchronized(this).
     */
    public long mDirtyFlags;

    public ProfileOpenAllowSearchPopupBindingImpl(View root) {
        // 8 slots: the root plus the seven ids in viewIdToIndex; an id not found in the layout
        // leaves its slot null.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdToIndex));
    }
    private ProfileOpenAllowSearchPopupBindingImpl(View root, Object[] bindings) {
        super(0,
                root,
                null);
        LinearLayout layout5 = (LinearLayout) bindings[5];
        ImageView image7 = (ImageView) bindings[7];
        ImageView image6 = (ImageView) bindings[6];
        LinearLayout layout2 = (LinearLayout) bindings[2];
        ImageView image4 = (ImageView) bindings[4];
        ImageView image3 = (ImageView) bindings[3];
        TextView text1 = (TextView) bindings[1];
        // Starts with every bit set; invalidateAll below replaces it with 1, so the binding is
        // pending either way.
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
