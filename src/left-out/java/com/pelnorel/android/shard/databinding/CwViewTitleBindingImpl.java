/*
 * Builds the title binding from a three-slot array. The id table puts the info mark in slot 1 and
 * the info wrapper in slot 2; slot 0 becomes root and slot 2 becomes infoWrapper. After the casts
 * it clears the root's tag, tags the view with this binding and calls n().
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class CwViewTitleBindingImpl extends CwViewTitleBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        // Both entries must stay in step with the indices read below. The count 3 passed to
        // ViewDataBinding.p is one past the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_mark, 1);
        sViewsWithIds.put(R.id.info_wrapper, 2);
    }

    public CwViewTitleBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.p(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private CwViewTitleBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[2]
                );
        // The info mark is only type-checked; no reference to it is kept.
        final ImageView infoMark = (ImageView) bindings[1];

        root.setTag(null);
        view.setTag(jp.ecstudio.chatworkandroid.R.id.dataBinding, this);
        n();
    }

    @Override
    public final boolean q(int variableId, final int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        s();
    }
}
