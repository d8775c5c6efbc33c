/*
 * Maps a header layout into a four-slot array: the ConstraintLayout root at 0, the Flow at 1, and
 * an icon and a text at 2 and 3. It hands the Flow to the base. Unlike its siblings it also
 * overrides setVariable and onFieldChange, and it registers on the root through setRootTag.
 * executeBindings still only clears the dirty flag.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class SharePelnorelIdHeaderBindingImpl extends SharePelnorelIdHeaderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.profile_share_pelnorel_id, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.profile_share_pelnorel_id_icon, 2);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.profile_share_pelnorel_id_text, 3);
    }

    public SharePelnorelIdHeaderBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SharePelnorelIdHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes root, flow and component in that order, unlike the other bases here,
        // which take the component first.
        super(root, (Flow) bindings[1], bindingComponent);
        ImageView icon = (ImageView) bindings[2];
        TextView text = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
