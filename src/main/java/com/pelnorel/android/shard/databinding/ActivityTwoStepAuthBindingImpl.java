/*
 * Concrete binding built from the array returned by ViewDataBinding.mapBindings. Slots 3 and 2
 * become the superclass's contents and toolbar, slot 1 is the app bar and slot 0 is the root. The
 * constructor then calls setRootTag and invalidateAll, so a new binding starts with a rebind
 * pending. setVariable reports every variable as accepted without storing any of them.
 */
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
 * Binding with no observed fields. Its dirty state is one bit, set by invalidateAll() and cleared by executeBindings().
 */
public class ActivityTwoStepAuthBindingImpl extends ActivityTwoStepAuthBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L has every bit set until invalidateAll() in the constructor sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.two_step_auth_app_bar, 1);
        sViewsWithIds.put(R.id.two_step_auth_toolbar, 2);
        sViewsWithIds.put(R.id.two_step_auth_contents, 3);
    }

    public ActivityTwoStepAuthBindingImpl(View view, DataBindingComponent component) {
        // 4 is one past the highest slot read, 3; the null argument means no included layouts are
        // described.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ActivityTwoStepAuthBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (FrameLayout) bindings[3]
            , (MaterialToolbar) bindings[2]
            );
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // In androidx data binding, setRootTag tags the root with this binding, which the other
        // bindings here do directly with setTag(R.id.dataBinding, this).
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind() asks the data binding library to schedule executeBindings(), which
        // clears the flag set just above.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and value, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
