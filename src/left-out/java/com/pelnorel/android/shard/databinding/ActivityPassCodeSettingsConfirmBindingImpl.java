/*
 * Binds a layout of an app bar, a toolbar and a frame-layout content area that has no variables or
 * expressions. Construction maps the views, passes the frame and toolbar to the base class, tags
 * the root with this object and calls n() to mark a pass pending. e() then only clears that mark.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityPassCodeSettingsConfirmBindingImpl extends ActivityPassCodeSettingsConfirmBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so these
     * three ids fill slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passcode_confirm_app_bar, 1);
        sViewsWithIds.put(R.id.passcode_confirm_toolbar, 2);
        sViewsWithIds.put(R.id.passcode_confirm_contents, 3);
    }
    /**
     * Starts at -1, with every bit set, so a pass counts as pending even before n() runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityPassCodeSettingsConfirmBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityPassCodeSettingsConfirmBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
            , (FrameLayout) bindings[3]
            , (Toolbar) bindings[2]
            , bindingComponent
            );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            // Any nonzero value means a pass is pending, and in this class only e() resets it to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
