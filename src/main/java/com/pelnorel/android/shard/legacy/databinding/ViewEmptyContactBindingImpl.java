/*
 * Concrete binding for the empty contact layout, with nothing to bind. The constructor splits the
 * three-slot array from mapBindings into the ViewEmptyContactBinding fields, and the other methods
 * only manage one pending bit.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class ViewEmptyContactBindingImpl extends ViewEmptyContactBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The image and message take slots 1 and 2; the ScrollView root is slot 0.
        sViewsWithIds.put(R.id.empty_contact_image, 1);
        sViewsWithIds.put(R.id.empty_contact_message, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is applied to the views; clearing the flag is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is the only place the binding is marked pending, because onFieldChange returns
            // false and setVariable sets no bits.
            mDirtyFlags = 0x1L;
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

    public ViewEmptyContactBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ViewEmptyContactBindingImpl(View root, Object[] bindings) {
        super(root,
                (ImageView) bindings[1],
                (ScrollView) bindings[0],
                (TextView) bindings[2],
                null);
        this.mDirtyFlags = -1L;
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
