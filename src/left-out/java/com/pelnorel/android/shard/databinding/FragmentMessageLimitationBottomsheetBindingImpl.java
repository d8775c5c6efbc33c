/*
 * Binds the message limitation bottom sheet layout to its view fields, with no variables to bind.
 * The public constructor maps the root into a ten-slot array, and the private one hands three of
 * those views to the base class. invalidateAll then marks the single dirty bit and requests a
 * rebind, and executeBindings later just clears that bit because nothing depends on data.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentMessageLimitationBottomsheetBindingImpl extends FragmentMessageLimitationBottomsheetBinding {

    /**
     * Maps each layout view id to its slot in the array from mapBindings; slots 7, 8 and 9 feed
     * the base constructor, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limitation_title, 1);
        sViewsWithIds.put(R.id.limitation_message, 2);
        sViewsWithIds.put(R.id.limitation_info1, 3);
        sViewsWithIds.put(R.id.limitation_info2, 4);
        sViewsWithIds.put(R.id.limitation_info3, 5);
        sViewsWithIds.put(R.id.limitation_info4, 6);
        sViewsWithIds.put(R.id.open_detail, 7);
        sViewsWithIds.put(R.id.hide_for_certain_period, 8);
        sViewsWithIds.put(R.id.hide_limitation_info_text, 9);
    }

    /**
     * Pending-work bits; -1 until the constructor's invalidateAll sets it to 0x1, and 0 once
     * executeBindings has run.
     */
    public long mDirtyFlags = -1L;

    public FragmentMessageLimitationBottomsheetBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentMessageLimitationBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[8]
            , (TextView) bindings[9]
            , (MaterialButton) bindings[7]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only clears the flags under the lock, since no view value here is computed from data.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports that no change was handled, because this binding observes no fields.
     */
    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
