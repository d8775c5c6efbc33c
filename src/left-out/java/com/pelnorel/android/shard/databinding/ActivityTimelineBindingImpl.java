/*
 * Concrete timeline binding. The constructor casts the slot array from ViewDataBinding.p into the
 * superclass's view fields, links the included progress binding back to this one through its j
 * field, and then marks everything dirty. Dirty tracking covers both bindings: n() marks this one
 * and the included one, e() clears this one's flags and then calls f() on the included binding,
 * and l() is true if either has pending work. q() reacts only when the included binding reports
 * field 0, and then sets bit 0.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.view.TimelineInputView;
import com.google.android.material.appbar.AppBarLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityTimelineBindingImpl extends ActivityTimelineBinding {

    /**
     * Sized 12, the same as the slot count passed to p(). The static block gives it the included
     * layout's name together with slot numbers 1 and 2. The constructor reads slot 1 as rootFrame
     * and slot 2 as the included binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    // bit 0: included progress layout changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * FrameLayout read from slot 1, the same slot number passed first with the included layout in
     * the static block.
     */
    public final FrameLayout rootFrame;

    static {
        sIncludes.a(1, new String[] {"view_progress_full_screen"}, new int[] {2}, new int[] {R.layout.view_progress_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeline_contents, 3);
        sViewsWithIds.put(R.id.timeline_appbar_layout, 4);
        sViewsWithIds.put(R.id.timeline_member_request, 5);
        sViewsWithIds.put(R.id.timeline_toolbar, 6);
        sViewsWithIds.put(R.id.timeline_coordinator, 7);
        sViewsWithIds.put(R.id.timeline_recycler_view, 8);
        sViewsWithIds.put(R.id.timeline_date_text, 9);
        sViewsWithIds.put(R.id.timeline_input_view, 10);
        sViewsWithIds.put(R.id.timeline_input_keyboard_view, 11);
    }

    public ActivityTimelineBindingImpl(View view, DataBindingComponent component) {
        // 12 is one past the highest slot read, 11 (timeline_input_keyboard_view).
        this(view, component, ViewDataBinding.p(component, view, 12, sIncludes, sViewsWithIds));
    }

    private ActivityTimelineBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (LinearLayout) bindings[3]
            , (CoordinatorLayout) bindings[7]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[11]
            , (TimelineInputView) bindings[10]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[0]
            , (ViewProgressFullScreenBinding) bindings[2]
            , (RecyclerView) bindings[8]
            , (Toolbar) bindings[6]
            );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        this.rootFrame = (FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        this.root.setTag(null);
        // Gives the included binding a back-reference to this one through j. The step is skipped
        // if slot 2 held no binding.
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
        // f() is called on the included binding only after this binding's lock is released, so the
        // lock is never held while that call runs.
        progressBinding.f();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own flags are checked first, under the lock. Only when they are zero does
        // the included binding's l() decide the result.
        if (progressBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // The value is assigned, not ORed, so a bit 0 that q() set earlier is dropped. The
            // value 2 is still non-zero, so l() reports pending.
            mDirtyFlags = 2L;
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
        // Only fieldId 0 sets bit 0 and returns true; any other fieldId leaves the flags alone and
        // returns false. For example, starting from 0, q(0, 0, progress) leaves the flags at 1,
        // while q(0, 3, progress) returns false.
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
        // The superclass's u() runs first, then the same owner is passed to the included binding,
        // so both bindings receive it.
        super.u(owner);
        progressBinding.u(owner);
    }
}
