/*
 * Binds the IP error layout. mapBindings collects seven slots whose contents feed the base
 * constructor, and the included progress layout is attached as a child binding. invalidateAll()
 * marks both bindings dirty and asks for a rebind. executeBindings() then clears the flags and
 * runs the include's own bindings. A change reported by the include sets bit 0 and triggers
 * another pass, and the lifecycle owner is passed down to the include.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityIpErrorBindingImpl extends ActivityIpErrorBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Seven slots: index 0 is the root ConstraintLayout, 1 is the include, and 2 to 6 are the
        // views with ids listed below.
        sIncludes = new IncludedLayouts(7);
        // The first argument 0 means the include sits inside the root view; its binding lands in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"view_progress_full_screen"}, new int[]{1}, new int[]{R.layout.view_progress_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ip_error_card, 2);
        sViewsWithIds.put(R.id.ip_error_title, 3);
        sViewsWithIds.put(R.id.ip_error_message, 4);
        sViewsWithIds.put(R.id.ip_error_logout, 5);
        sViewsWithIds.put(R.id.ip_error_account_change, 6);
    }

    public ActivityIpErrorBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIpErrorBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (MaterialButton) bindings[6],
                (CardView) bindings[2],
                (MaterialButton) bindings[5],
                (ViewProgressFullScreenBinding) bindings[1]);
        TextView textAt4 = (TextView) bindings[4];
        TextView textAt3 = (TextView) bindings[3];
        // This value lasts only until invalidateAll() at the end of the constructor sets the flags
        // to 2.
        this.mDirtyFlags = -1L;
        // Makes the include send its rebind requests through this binding, so one pass covers
        // both.
        setContainedBinding(this.progressLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expression in this layout reads the flags. Clearing them is all this binding does
            // before handing off to the include.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.progressLayout);
    }

    /**
     * Reports pending work if either this binding's flags or the include's hasPendingBindings() say so. The include
     * is asked only after this lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The include is invalidated too, so its own views are rebound in the same pass.
        this.progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables. Every id is accepted, the value is ignored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is progressLayout, the single slot reserved by the base constructor.
            case 0:
                return onChangeProgressLayout((ViewProgressFullScreenBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProgressLayout(ViewProgressFullScreenBinding ViewProgressFullScreenBinding, int fieldId) {
        // Only fieldId 0 marks this binding dirty and returns true, which makes the framework
        // request a rebind. Any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
