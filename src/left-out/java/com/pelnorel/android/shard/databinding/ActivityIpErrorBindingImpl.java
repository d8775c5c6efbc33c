/*
 * Maps the IP error screen's views to their fields and forwards binding work to the included
 * view_progress_full_screen binding, since this layout has no variables or expressions of its own.
 * n() marks a full rebind both here and in the include, and l() reports pending work from either
 * one. q() turns a change of the include into bit 0x1, and e() only clears the flags and calls f()
 * on the include.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.ecstudio.chatworkandroid.R;

public class ActivityIpErrorBindingImpl extends ActivityIpErrorBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots, with view_progress_full_screen included under slot 0 at slot 1;
        // sViewsWithIds assigns slots 2-6, and the constructor casts slots by these same indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"view_progress_full_screen"}, new int[] {1}, new int[] {jp.ecstudio.chatworkandroid.R.layout.view_progress_full_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.ip_error_card, 2);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.ip_error_title, 3);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.ip_error_message, 4);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.ip_error_logout, 5);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.ip_error_account_change, 6);
    }

    public ActivityIpErrorBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIpErrorBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.pelnorel.android.shard.databinding.ViewProgressFullScreenBinding) bindings[1]
            );
        // Stores this binding in the include's j field, only when the include was found.
        ViewDataBinding progress = this.progressLayout;
        if (progress != null) {
            progress.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged with R.id.dataBinding pointing at this binding before the first
        // rebind is requested.
        root.setTag(R.id.dataBinding, this);
        n();
    }

    /**
     * Replaces the pending bits with 0x2, the rebind bit in the flag mapping below, and requests
     * the same of the include.
     */
    @Override
    public final void n() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        progressLayout.n();
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.l()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on so the include observes under the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0, the include, is observed; its whole-object change (fieldId 0) sets 0x1 and
     * returns true, and anything else returns false.
     */
    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((com.pelnorel.android.shard.databinding.ViewProgressFullScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(com.pelnorel.android.shard.databinding.ViewProgressFullScreenBinding ProgressLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing here reads the flags, so they are zeroed and f() is called on the include whether
     * the pending bit was 0x1 or 0x2.
     */
    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        progressLayout.f();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressLayout
        flag 1 (0x2L): rebind everything
    flag mapping end*/
}
