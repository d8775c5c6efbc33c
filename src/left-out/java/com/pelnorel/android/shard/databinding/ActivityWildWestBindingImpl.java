/*
 * Concrete binding for a screen with an app bar, a toolbar and a RecyclerView. The constructor
 * casts these out of the slot array from ViewDataBinding.p but keeps none of them as fields. Its
 * dirty state is one flag: n() sets it to 1 before calling s(), e() clears it, and l() reports it.
 * q() always returns false because nothing is observed.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityWildWestBindingImpl extends ActivityWildWestBinding {

    /**
     * Maps the three view ids to slots 1 to 3. Slot 0, the root, needs no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L has every bit set until the constructor's n() sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.wild_west_app_bar, 1);
        sViewsWithIds.put(R.id.wild_west_toolbar, 2);
        sViewsWithIds.put(R.id.wild_west_view, 3);
    }

    public ActivityWildWestBindingImpl(View view, DataBindingComponent component) {
        // 4 is one past the highest slot read, 3.
        this(view, component, ViewDataBinding.p(component, view, 4, null, sViewsWithIds));
    }

    private ActivityWildWestBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        Toolbar toolbar = (Toolbar) bindings[2];
        RecyclerView wildWestView = (RecyclerView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
