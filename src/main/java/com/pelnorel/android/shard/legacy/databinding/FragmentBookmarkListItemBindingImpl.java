/*
 * Fills a bookmark row binding from an inflated row. The constructor maps the root and seven
 * id-bearing views into eight slots, passes them to the superclass, and schedules one rebind. No
 * expressions are bound, so the dirty-flag methods only track whether that rebind has run:
 * invalidateAll sets bit 1, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import jp.ecstudio.chatworkandroid.R;

public class FragmentBookmarkListItemBindingImpl extends FragmentBookmarkListItemBinding {

    /**
     * Resource ids mapped to slots 1 through 7; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookmark_list_item_mention_border, 1);
        sViewsWithIds.put(R.id.bookmark_list_item_avatar, 2);
        sViewsWithIds.put(R.id.bookmark_list_item_title, 3);
        sViewsWithIds.put(R.id.bookmark_list_item_message, 4);
        sViewsWithIds.put(R.id.bookmark_list_item_date, 5);
        sViewsWithIds.put(R.id.bookmark_list_item_edited, 6);
        sViewsWithIds.put(R.id.bookmark_list_item_name, 7);
    }

    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; read and written under this
     * object's monitor.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        // No observables are registered, so every change notification is reported as unhandled.
        return false;
    }

    public FragmentBookmarkListItemBindingImpl(View root) {
        // Eight slots hold the root plus the seven ids above; there are no includes, so null is
        // passed for them.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private FragmentBookmarkListItemBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ShapeableImageView) bindings[2],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (View) bindings[1],
                (LinearLayout) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[0]);
        // Starts with all bits set, so the row counts as pending until invalidateAll resets the
        // value to 1.
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
