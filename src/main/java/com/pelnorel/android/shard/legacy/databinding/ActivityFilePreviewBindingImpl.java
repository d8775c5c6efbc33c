/*
 * Binds the file-preview views without any expressions. The constructor maps four slots and
 * requests a first pass, and executeBindings only clears the dirty flags. Variables and field
 * changes are never taken up, so after construction the views change only through calling code.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import jp.ecstudio.chatworkandroid.R;

public class ActivityFilePreviewBindingImpl extends ActivityFilePreviewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, and these ids fill slots 1 to 3, within the size 4 given to
        // mapBindings.
        sViewsWithIds.put(R.id.activity_file_preview_app_bar_layout, 1);
        sViewsWithIds.put(R.id.activity_file_preview_toolbar, 2);
        sViewsWithIds.put(R.id.activity_file_preview_view_pager, 3);
    }

    /**
     * After construction this holds 0x2 from invalidateAll() until the next pass clears it.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
                return;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Every id is answered with true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Takes the views directly. The flags stay 0 until invalidateAll() runs.
     */
    public ActivityFilePreviewBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private ActivityFilePreviewBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ConstraintLayout) bindings[0],
                (Toolbar) bindings[2],
                (ViewPager2) bindings[3]);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        // invalidateAll() below replaces this at once with 0x2.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
