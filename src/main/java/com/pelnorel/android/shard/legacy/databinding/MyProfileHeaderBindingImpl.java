/*
 * Concrete profile header binding that maps eight slots, the root ConstraintLayout and seven views
 * found by id. It keeps the two Flows and the separator in base fields and performs no binding.
 * invalidateAll() sets the one dirty bit and requests a rebind; executeBindings() only clears it.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class MyProfileHeaderBindingImpl extends MyProfileHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are found by id: the id-share Flow with its icon and text, the separator,
        // then the my-chat Flow with its icon and text. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_share_pelnorel_id, 1);
        sViewsWithIds.put(R.id.profile_share_pelnorel_id_icon, 2);
        sViewsWithIds.put(R.id.profile_share_pelnorel_id_text, 3);
        sViewsWithIds.put(R.id.profile_share_separator, 4);
        sViewsWithIds.put(R.id.my_profile_my_chat, 5);
        sViewsWithIds.put(R.id.my_chat_icon, 6);
        sViewsWithIds.put(R.id.my_chat_text, 7);
    }

    public MyProfileHeaderBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private MyProfileHeaderBindingImpl(View view, Object[] bindings) {
        // Slot 5 goes to myProfileMyChat and slot 1 to profileSharePelnorelId, so argument order
        // is not slot order.
        super(null, view
            , (Flow) bindings[5]
            , (Flow) bindings[1]
            , (View) bindings[4]
            );
        // The icon and text views in slots 2, 3, 6 and 7 are cast into locals and then dropped, so
        // this binding holds no reference to them afterwards.
        ImageView myChatIcon = (ImageView) bindings[6];
        TextView myChatText = (TextView) bindings[7];
        ImageView pelnorelIdIcon = (ImageView) bindings[2];
        TextView pelnorelIdText = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // invalidateAll() runs after the views are resolved, so the first pass starts with flag 0x1 set.
        setRootTag(view);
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
        // Any id returns true, and no value is kept.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
