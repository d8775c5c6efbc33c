/*
 * Concrete binding for a single-choice user row whose root is a ConstraintLayout. The four child
 * views are located by the ids in sViewsWithIds and stored in the superclass fields. It observes
 * nothing, and e() only clears the flags, so binding passes leave the views unchanged.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class ViewSingleUserChoiceRowBindingImpl extends ViewSingleUserChoiceRowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ViewSingleUserChoiceRowBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // Five slots: 0 for the root and 1 to 4 for the ids listed in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.p(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    // Takes the bindings mapped before the superclass constructor runs
    private ViewSingleUserChoiceRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds: 1 avatar, 2 name, 3 organization and 4 radio.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RadioButton) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        synchronized (this) {
            // No bound expressions exist, so the pass ends after the flags are cleared.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        s();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each slot here must match the cast used for the same index in the constructor; for
        // example, slot 4 is cast to RadioButton.
        sparseIntArray.put(R.id.view_single_user_choice_avatar, 1);
        sViewsWithIds.put(R.id.view_single_user_choice_name, 2);
        sViewsWithIds.put(R.id.view_single_user_choice_organization, 3);
        sViewsWithIds.put(R.id.view_single_user_choice_radio, 4);
    }
}
