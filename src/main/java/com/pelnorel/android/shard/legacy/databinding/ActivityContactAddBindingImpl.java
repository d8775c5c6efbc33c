/*
 * Concrete binding for the layout. A static table maps four view ids to slots 2 to 5 of the array
 * that mapBindings fills from the root, and slots 0 and 1 are filled without an id entry. The
 * constructor casts the slots into the base-class fields, clears their tags and schedules a first
 * pass. Each pass in executeBindings() takes and clears the dirty flags under the lock. When bit
 * 0x1 was set, it turns fullscreen input off on the text field.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.ext.EditTextExtKt;

import jp.ecstudio.chatworkandroid.R;

public class ActivityContactAddBindingImpl extends ActivityContactAddBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contact_add_toolbar_wrapper, 2);
        sViewsWithIds.put(R.id.contact_add_toolbar, 3);
        sViewsWithIds.put(R.id.contact_add_tablayout, 4);
        sViewsWithIds.put(R.id.contact_add_viewpager, 5);
    }

    public ActivityContactAddBindingImpl(View root) {
        // 6 is the slot count, covering indexes 0 to 5, and 5 is the highest slot in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private ActivityContactAddBindingImpl(View root, Object[] bindings) {
        // Casts follow slot numbers, not parameter order: the tab layout is slot 4 while the
        // toolbar is slot 3.
        super(null, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // The toolbar wrapper is only type-checked; it has no field of its own.
        com.google.android.material.appbar.AppBarLayout toolbarWrapperLayout =
                (com.google.android.material.appbar.AppBarLayout) bindings[2];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.contactAddToolbarWrapper.setTag(null);
        this.editText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x1, the flag executeBindings() checks before calling EditTextExtKt.setUp.
     */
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so a flag raised while the pass runs is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only on passes where bit 0x1 was set, which after construction means the first
            // pass and any pass after invalidateAll().
            EditTextExtKt.setFullscreenInput(this.editText, false);
        }
    }
    /**
     * Starts all ones; invalidateAll(), called at the end of the constructor, replaces it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
