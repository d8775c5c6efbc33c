/*
 * Binds the search layout's views into the fields of ActivitySearchBinding. The public constructor
 * resolves the views by id into an array, and the private one casts those entries into the base
 * fields, tags the root with this binding and marks everything dirty. With no variables or
 * expressions, executeBindings only clears the dirty flag.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, and slot 1, the app
     * bar layout, is located but not stored in any field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_app_bar_layout, 1);
        sViewsWithIds.put(R.id.search_toolbar, 2);
        sViewsWithIds.put(R.id.search_tab_layout, 3);
        sViewsWithIds.put(R.id.search_view_pager, 4);
    }

    public ActivitySearchBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (Toolbar) bindings[2]
            , (CwViewPager) bindings[4]
            , (TabLayout) bindings[3]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        root.setTag(R.id.dataBinding, this);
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
    public final boolean q(int localFieldId, int fieldId, Object object) {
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
