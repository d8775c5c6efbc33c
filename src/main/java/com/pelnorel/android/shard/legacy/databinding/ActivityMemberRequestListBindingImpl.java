/*
 * Binds the member request list layout. mapBindings fills eleven slots: the ids from the table,
 * the RecyclerView in slot 1 and the included empty-contact binding in slot 2. The constructor
 * passes them to the base class in its parameter order. The dirty flags use two bits: bit 1, set
 * by invalidateAll(), makes executeBindings() add the list divider, and bit 0 is set when the
 * include reports a change. Each pass also runs the include's pending bindings. The include shares
 * this binding's lifecycle owner and is invalidated along with it.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityMemberRequestListBindingImpl extends ActivityMemberRequestListBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Eleven slots: 0 is the root, 1 the RecyclerView, 2 the include, and 3 to 10 the ids
        // below.
        sIncludes = new IncludedLayouts(11);
        // The include sits inside the root view (slot 0), and its binding goes to slot 2.
        sIncludes.setIncludes(0, new String[]{"view_empty_contact"}, new int[]{2}, new int[]{R.layout.view_empty_contact});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_request_list_app_bar, 3);
        sViewsWithIds.put(R.id.member_request_list_toolbar, 4);
        sViewsWithIds.put(R.id.member_request_list_description, 5);
        sViewsWithIds.put(R.id.member_request_button_group, 6);
        sViewsWithIds.put(R.id.member_request_list_guideline, 7);
        sViewsWithIds.put(R.id.member_request_list_border, 8);
        sViewsWithIds.put(R.id.member_request_list_accept, 9);
        sViewsWithIds.put(R.id.member_request_list_reject, 10);
    }

    public ActivityMemberRequestListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMemberRequestListBindingImpl(View root, Object[] bindings) {
        // Slot 9 feeds the accept button and slot 10 the reject button, matching the id table
        // above.
        super(null,
                root,
                (Group) bindings[6],
                (MaterialButton) bindings[9],
                (View) bindings[8],
                (TextView) bindings[5],
                (ViewEmptyContactBinding) bindings[2],
                (RecyclerView) bindings[1],
                (MaterialButton) bindings[10],
                (MaterialToolbar) bindings[4],
                (ConstraintLayout) bindings[0]);
        AppBarLayout appBar = (AppBarLayout) bindings[3];
        Guideline guideline = (Guideline) bindings[7];
        // Replaced by 2 when invalidateAll() runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Routes the include's rebind requests through this binding, so one executeBindings() pass
        // covers both.
        setContainedBinding(this.emptyContactLayout);
        // The RecyclerView has no id in the table. It reaches slot 1 through its layout tag, which
        // is cleared here once mapping is done.
        this.memberRequestListRecyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are copied and reset under the lock. A change that arrives while the divider
        // is being applied sets a new flag and schedules another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The list divider is applied only on a full rebind
        if ((j & 2) != 0) {
            // Each pass with bit 1 set calls addDrawableDecoration again, using a divider drawable
            // loaded from the list's own context.
            RecyclerViewExtKt.addDrawableDecoration(this.memberRequestListRecyclerView, AppCompatResources.getDrawable(this.memberRequestListRecyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        // Runs on every pass whatever bits were set, so changes inside the include are applied
        // even when bit 1 is clear.
        executeBindingsOn(this.emptyContactLayout);
    }

    /**
     * Reports pending work if either this binding's flags or the include's hasPendingBindings() say so. The include
     * is asked only after this lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyContactLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Value 2 sets bit 1, the full-rebind bit that executeBindings() checks for the divider. Bit 0 stays
     * reserved for include changes.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The include is invalidated as well, so its views rebind in the same pass.
        this.emptyContactLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout. Any id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is emptyContactLayout, the only slot the base constructor reserved.
            case 0:
                return onChangeEmptyContactLayout((ViewEmptyContactBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyContactLayout(ViewEmptyContactBinding ViewEmptyContactBinding, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true, which makes the framework request a rebind.
        // Any other id leaves the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner as this binding.
        this.emptyContactLayout.setLifecycleOwner(lifecycleOwner);
    }
}
