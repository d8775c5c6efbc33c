/*
 * Builds the task meta binding. Ids for the assignees layout and the limit label map to slots 1
 * and 2, a three-slot array from ViewDataBinding.p supplies the views, and slot 0 is passed as
 * root. After tagging the view with this binding, it calls n(), which flags the binding dirty.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import jp.ecstudio.chatworkandroid.R;

public class CwViewTaskMetaBindingImpl extends CwViewTaskMetaBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cw_task_meta_assignees, 1);
        sViewsWithIds.put(R.id.cw_tasK_meta_limit_label, 2);
    }

    public CwViewTaskMetaBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.p(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private CwViewTaskMetaBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 goes first because the parent takes the limit label before the assignees. Passing
        // slot 1 here instead would fail the TextView cast, since that slot holds the
        // FlexboxLayout.
        super(bindingComponent, view,
                (TextView) bindings[2],
                (FlexboxLayout) bindings[1],
                (LinearLayout) bindings[0]
                );

        root.setTag(null);
        view.setTag(jp.ecstudio.chatworkandroid.R.id.dataBinding, this);
        n();
    }

    @Override
    public final boolean q(int variableId, final int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            // True while the flags are nonzero, which holds after construction until e() next
            // clears them.
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        s();
    }
}
