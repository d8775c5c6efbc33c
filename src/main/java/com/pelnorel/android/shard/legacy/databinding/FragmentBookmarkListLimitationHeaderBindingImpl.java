/*
 * Binds the limitation header. The constructor maps the root and three id-bearing views into four
 * slots and passes the button and title up; the subtitle is cast but kept only locally. The header
 * binds no expressions, so invalidateAll, executeBindings and hasPendingBindings just set, clear
 * and test a single dirty bit. When used as an include, the bookmark list binding forwards those
 * calls to it.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentBookmarkListLimitationHeaderBindingImpl extends FragmentBookmarkListLimitationHeaderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header_title, 1);
        sViewsWithIds.put(R.id.tv_header_subtitle, 2);
        sViewsWithIds.put(R.id.btn_limit_info, 3);
    }

    public long mDirtyFlags;

    public FragmentBookmarkListLimitationHeaderBindingImpl(View root) {
        // Four slots: the root in 0 and the three ids in 1 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private FragmentBookmarkListLimitationHeaderBindingImpl(View root, Object[] bindings) {
        // Slot 3 is the info button and slot 1 the title; slot 2 is handled below.
        super(null, root, (MaterialButton) bindings[3], (TextView) bindings[1]);
        // All bits stay set until invalidateAll replaces them with 1.
        this.mDirtyFlags = -1L;
        // The subtitle has no field of its own; the cast still checks its view type
        TextView headerSubtitleText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Nothing is observed, so no change is ever handled here.
        return false;
    }
}
