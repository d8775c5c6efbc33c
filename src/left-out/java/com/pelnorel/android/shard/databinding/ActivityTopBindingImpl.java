/*
 * Concrete binding that casts the slot array from ViewDataBinding.p into the superclass fields,
 * links the included progress binding to this one through j, and then marks itself dirty. Dirty
 * tracking spans both bindings. n() resets this binding's flags to 4 and marks the included
 * binding, and e() clears the flags and then calls f() on the included binding. l() is true if
 * either binding is pending, and q() sets bit 0 when the included binding reports field 0.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.ecstudio.chatworkandroid.R;

public class ActivityTopBindingImpl extends ActivityTopBinding {

    /**
     * Sized 8, like the slot count. The static block passes the included layout with slot numbers
     * 0 and 1. The constructor reads slot 1 as the progress binding and slot 0 as the
     * ConstraintLayout root.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1L has every bit set until n() in the constructor replaces the value with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.a(0, new String[] {"view_progress_full_screen"}, new int[] {1}, new int[] {R.layout.view_progress_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_app_bar, 2);
        sViewsWithIds.put(R.id.top_toolbar, 3);
        sViewsWithIds.put(R.id.top_spinner, 4);
        sViewsWithIds.put(R.id.top_content_coordinator, 5);
        sViewsWithIds.put(R.id.top_content_frame, 6);
        sViewsWithIds.put(R.id.top_bottom_navigation, 7);
    }

    public ActivityTopBindingImpl(View view, DataBindingComponent component) {
        // 8 is one past the highest slot read, 7 (the bottom navigation).
        this(view, component, ViewDataBinding.p(component, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityTopBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (AppBarLayout) bindings[2]
            , (BottomNavigationView) bindings[7]
            , (FrameLayout) bindings[6]
            , (ViewProgressFullScreenBinding) bindings[1]
            , (Spinner) bindings[4]
            , (Toolbar) bindings[3]
            );
        CoordinatorLayout contentCoordinator = (CoordinatorLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Back-reference from the included binding to this one. It is skipped if slot 1 held no
        // binding.
        ViewDataBinding binding = this.progressBinding;
        if (binding != null) {
            binding.j = this;
        }
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The call on the included binding happens after this binding's lock is released.
        progressBinding.f();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (progressBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // 4 is bit 2, separate from bit 0, which q() sets. Assigning drops any bit q() set
            // earlier, but the value stays non-zero, so l() still reports pending.
            mDirtyFlags = 4L;
        }
        progressBinding.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only the included progress layout (local field 0) is observed.
        if (localFieldId != 0) {
            return false;
        }
        ViewProgressFullScreenBinding binding = (ViewProgressFullScreenBinding) object;
        // Starting from 0, q(0, 0, progress) leaves the flags at 1 and returns true. q(0, 5,
        // progress) changes nothing and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void u(LifecycleOwner owner) {
        super.u(owner);
        progressBinding.u(owner);
    }

    @Override
    public final void setupContent() {}
}
