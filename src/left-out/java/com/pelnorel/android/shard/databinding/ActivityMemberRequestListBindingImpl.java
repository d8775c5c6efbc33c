/*
 * Binds the member request list screen together with the empty-contact layout it includes. The
 * constructor fills an 11-slot array from the root, links the included binding back to this one,
 * and marks everything dirty. executeBindings adds a divider to the list on a full invalidate and
 * calls f on the included binding on every pass. Invalidation, pending checks and the lifecycle
 * owner are also passed down to the included binding.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityMemberRequestListBindingImpl extends ActivityMemberRequestListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits at slot 2 under the root, which is index 0 of the includes. Its views
        // belong to its own binding, so they are not listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_contact"},
            new int[] {2},
            new int[] {jp.ecstudio.chatworkandroid.R.layout.view_empty_contact});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.member_request_list_app_bar, 3);
        sViewsWithIds.put(R.id.member_request_list_toolbar, 4);
        sViewsWithIds.put(R.id.member_request_list_description, 5);
        sViewsWithIds.put(R.id.member_request_button_group, 6);
        sViewsWithIds.put(R.id.member_request_list_guideline, 7);
        sViewsWithIds.put(R.id.member_request_list_border, 8);
        sViewsWithIds.put(R.id.member_request_list_accept, 9);
        sViewsWithIds.put(R.id.member_request_list_reject, 10);
    }
    public long mDirtyFlags = -1L;

    public ActivityMemberRequestListBindingImpl(View view, DataBindingComponent component) {
        // There are 11 slots: 0 is the root, 1 is the list found by its binding tag, 2 is the
        // include, and 3 to 10 come from the id table.
        this(view, component, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMemberRequestListBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (Group) bindings[6]
            , (MaterialButton) bindings[9]
            , (View) bindings[8]
            , (TextView) bindings[5]
            , (ViewEmptyContactBinding) bindings[2]
            , (RecyclerView) bindings[1]
            , (MaterialButton) bindings[10]
            , (MaterialToolbar) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // the included layout reports its changes to this binding
        ViewDataBinding emptyContact = this.emptyContact;
        if (emptyContact != null) {
            emptyContact.j = this;
        }
        // Clears the tags mapBindings used to find the list and the root.
        recyclerView.setTag(null);
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate; 0x1 is reserved for q and the observed local field.
                mDirtyFlags = 0x2L;
        }
        emptyContact.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending also counts the included binding, so a rebind is not skipped while only the
        // included binding is dirty.
        if (emptyContact.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 sets 0x1 and reports a change; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change flagged during this pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The divider is added only when 0x2 is set, that is after invalidateAll. A change from q
        // alone (0x1) does not add another divider.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            RecyclerViewExtKt.addDivider(recyclerView, AppCompatResources.a(recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        // Called on every pass, whatever flags were set.
        emptyContact.f();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this binding.
        emptyContact.setLifecycleOwner(lifecycleOwner);
    }
}
