/*
 * Fills the passcode settings binding. mapBindings builds a 4-slot array from the root, giving the
 * contents frame at slot 3 and the toolbar at slot 2. The overrides n, l and e manage a single
 * dirty bit: n sets it and calls s, l reports whether it is set, and e clears it.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import jp.ecstudio.chatworkandroid.R;

public class ActivityPassCodeSettingsBindingImpl extends ActivityPassCodeSettingsBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.passcode_settings_app_bar, 1);
        sViewsWithIds.put(R.id.passcode_settings_toolbar, 2);
        sViewsWithIds.put(R.id.passcode_settings_contents, 3);
    }
    public long mDirtyFlags = -1L;

    public ActivityPassCodeSettingsBindingImpl(View view, DataBindingComponent component) {
        // There are 4 slots: the root at 0 and the three ids at 1 to 3. The app bar at slot 1 goes
        // to no field.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }
    private ActivityPassCodeSettingsBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (FrameLayout) bindings[3]
            , (MaterialToolbar) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called last, after the root tag is cleared and this binding is stored on the view, so
        // the dirty bit becomes 0x1 instead of staying at -1.
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public final boolean l() {
        // Stays true until e runs, because both -1 and 0x1 are nonzero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
