/*
 * Binds the member-edit empty layout and its included add_members_different_way layout, whose
 * binding sits in slot 2. invalidateAll invalidates the child too, and executeBindings runs the
 * child's pending bindings after clearing its own flags. hasPendingBindings checks both, and
 * setLifecycleOwner passes the owner on. Changes the child reports arrive through onFieldChange as
 * local field 0 and set bit 0x1.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.ecstudio.chatworkandroid.R;

public class ViewMemberEditEmptyBindingImpl extends ViewMemberEditEmptyBinding {
    /**
     * Five slots: ScrollView root 0, LinearLayout 1, included binding 2, image 3, message 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 marks a change reported by the included binding, and 0x2 a full invalidate.
     */
    public long mDirtyFlags;

    static {
        String[] includedLayoutNames = {"add_members_different_way"};
        // The include sits inside slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, includedLayoutNames, new int[]{2}, new int[]{R.layout.add_members_different_way});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_empty_image, 3);
        sViewsWithIds.put(R.id.view_empty_message, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The parent writes nothing to its own views, so after clearing its flags its only
            // work is the child's pass.
            mDirtyFlags = 0L;
        }
        // run the pending bindings of the included layout
        executeBindingsOn(addMembersDifferentWay);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending child makes the parent pending even when the parent's own flags are zero.
        if (addMembersDifferentWay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child before requesting a rebind, so the following pass covers both
        // layouts.
        addMembersDifferentWay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the included binding, the only observed field; other ids report no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        AddMembersDifferentWayBinding addMembersDifferentWayBinding = (AddMembersDifferentWayBinding) object;
        // Only fieldId 0 marks this binding dirty; other field ids from the child return false
        // without setting bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addMembersDifferentWay.setLifecycleOwner(lifecycleOwner);
    }

    public ViewMemberEditEmptyBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMemberEditEmptyBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ImageView) bindings[3],
                (AddMembersDifferentWayBinding) bindings[2],
                (TextView) bindings[4],
                (ScrollView) bindings[0]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[1]).setTag(null);
        // Marks the included binding as contained by this one, so a rebind it requests is handled
        // by this binding.
        setContainedBinding(this.addMembersDifferentWay);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
