/*
 * Maps the wild-west screen's views but binds no expressions. The constructor casts the app bar,
 * toolbar and list into locals, clears the root's marker tag and requests a first rebind. After
 * that, executeBindings only clears the single dirty bit 0x1. With zero local fields there are no
 * observer slots, and onFieldChange returns false for every input.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class ActivityWildWestBindingImpl extends ActivityWildWestBinding {

    /**
     * Slots 1 to 3 are keyed by view id, and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wild_west_app_bar, 1);
        sViewsWithIds.put(R.id.wild_west_toolbar, 2);
        sViewsWithIds.put(R.id.wild_west_view, 3);
    }

    public long mDirtyFlags;

    public ActivityWildWestBindingImpl(View root) {
        // Four slots: the root plus the three ids above. There are no includes.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private ActivityWildWestBindingImpl(View root, Object[] bindings) {
        // Zero local fields, so no observer slots.
        super(0,
                root,
                null);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        Toolbar toolbar = (Toolbar) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        // Every bit is set until invalidateAll below narrows the flags to 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. It marks a pending rebind.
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
            // Clearing the flag is the whole bind step, so hasPendingBindings returns false
            // afterward until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
