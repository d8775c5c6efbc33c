/*
 * Binds the delete-account screen's toolbar and web view, and hosts an included full-screen
 * progress layout. It has no variables or expressions of its own, so its update pass only clears
 * its flags and hands off to the included binding. The constructor maps the inflated views into
 * five slots, registers the included binding as contained, and requests a first pass through
 * invalidateAll(). Whether work remains depends on both this binding's dirty flags and the
 * included binding's pending state.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import jp.ecstudio.chatworkandroid.R;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside slot 0, the root layout, and its binding lands in slot 1. The
        // three ids below fill slots 2 to 4, and the size 5 passed to mapBindings must cover all
        // of them.
        sIncludes.setIncludes(0, new String[] {"view_progress_full_screen"}, new int[] {1}, new int[] { R.layout.view_progress_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_account_toolbar_wrapper, 2);
        sViewsWithIds.put(R.id.delete_account_toolbar, 3);
        sViewsWithIds.put(R.id.delete_account_web_view, 4);
    }

    /**
     * Bit 0x1 marks a change reported by the included binding, and 0x4 is the full-rebind bit from
     * invalidateAll(). The -1 marks everything dirty until the constructor's invalidateAll()
     * replaces it.
     */
    public long mDirtyFlags = -1L;

    public ActivityDeleteAccountBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDeleteAccountBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (MaterialToolbar) bindings[3]
            , (WebView) bindings[4]
            , (ViewProgressFullScreenBinding) bindings[1]
            );
        AppBarLayout toolbarWrapper = (AppBarLayout) bindings[2];
        // the included layout reports its changes to this binding
        ViewDataBinding progressBinding = this.progressBinding;
        setContainedBinding(progressBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // This has to run even when nothing is dirty here, because the included layout keeps its
        // own flags.
        executeBindingsOn(progressBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout can be dirty while this binding is clean, so both are checked.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child keeps it in step, so a full pass here also refreshes the progress
        // layout.
        progressBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Nothing is stored, and every id is answered with true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return progressBinding(((ViewProgressFullScreenBinding) variable), fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and returns true, so the base class schedules a rebind. Any other
     * fieldId is ignored.
     */
    private boolean progressBinding(ViewProgressFullScreenBinding ProgressFullScreen, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed inside the included layout follows the same
        // lifecycle as this binding.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }
}
