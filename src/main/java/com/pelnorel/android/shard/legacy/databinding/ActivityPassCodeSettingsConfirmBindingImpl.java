/*
 * Binds the passcode confirmation layout, which has no expressions. mapBindings fills four slots;
 * the container and toolbar go to the base constructor, and the app bar is only cast.
 * invalidateAll() sets the dirty flag to 1 and requests a rebind. executeBindings() clears the
 * flag, and hasPendingBindings() reports it.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import jp.ecstudio.chatworkandroid.R;

public class ActivityPassCodeSettingsConfirmBindingImpl extends ActivityPassCodeSettingsConfirmBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 0 is the root, and these ids fill slots 1 to 3.
        sViewsWithIds.put(R.id.passcode_confirm_app_bar, 1);
        sViewsWithIds.put(R.id.passcode_confirm_toolbar, 2);
        sViewsWithIds.put(R.id.passcode_confirm_contents, 3);
    }

    public ActivityPassCodeSettingsConfirmBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private ActivityPassCodeSettingsConfirmBindingImpl(View root, Object[] bindings) {
        // The base constructor takes the root first and the binding component last, so the null
        // goes at the end here.
        super(root,
                (FrameLayout) bindings[3],
                (Toolbar) bindings[2],
                null);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        // Overwritten to 1 by invalidateAll() at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag for later lookup.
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
        // The layout declares no variables. Any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change returns false.
        return false;
    }
}
