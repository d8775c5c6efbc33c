package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import jp.ecstudio.chatworkandroid.R;

/**
 * Binding with no observed fields. Its dirty state is one bit, set by n() and cleared by e().
 */
public class ActivityTwoStepAuthBindingImpl extends ActivityTwoStepAuthBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.two_step_auth_app_bar, 1);
        sViewsWithIds.put(R.id.two_step_auth_toolbar, 2);
        sViewsWithIds.put(R.id.two_step_auth_contents, 3);
    }

    public ActivityTwoStepAuthBindingImpl(View view, DataBindingComponent component) {
        // Four slots: the root at 0 plus the three id slots above.
        this(view, component, ViewDataBinding.p(component, view, 4, null, sViewsWithIds));
    }

    private ActivityTwoStepAuthBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (FrameLayout) bindings[3]
            , (MaterialToolbar) bindings[2]
            );
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored on the given view under R.id.dataBinding after the root tag is
        // cleared.
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            // Nonzero flags mean a rebind is pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
