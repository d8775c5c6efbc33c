/*
 * Binds a member-edit empty-state layout: a root scroll view, an image, a message text and one
 * included layout that has its own binding. The static tables tell mapBindings where each view
 * sits in a five-slot array, and the constructor stores each slot in a field. The one long of
 * dirty bits covers this binding, and every call (invalidate, pending check, lifecycle owner,
 * execute) is passed on to the included binding, so parent and child stay in step.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.ecstudio.chatworkandroid.R;

public class ViewMemberEditEmptyBindingImpl extends ViewMemberEditEmptyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, the same count given to mapBindings below; setIncludes says the included
        // layout sits inside the view at slot 1 and its binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"add_members_different_way"},
            new int[] {2},
            new int[] {R.layout.add_members_different_way});
        // Views found by resource id instead of by tag: the image lands in slot 3 and the message
        // text in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_empty_image, 3);
        sViewsWithIds.put(R.id.view_empty_message, 4);
    }

    public ViewMemberEditEmptyBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMemberEditEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the image, 2 the included binding, 4 the message and 0 the root scroll view;
        // slot 1, the LinearLayout, gets no field and only has its tag reset.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (AddMembersDifferentWayBinding) bindings[2]
            , (TextView) bindings[4]
            , (ScrollView) bindings[0]
            );
        ((LinearLayout) bindings[1]).setTag(null);
        // Attaches the included binding to this one as its containing binding.
        setContainedBinding(this.addMembersDifferentWay);
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit, the flag not tied to the include, replaces the all-ones start
                // value; the included binding is then invalidated too, so both report pending
                // work.
                mDirtyFlags = 0x2L;
        }
        addMembersDifferentWay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as this binding's, so the result is true when either
        // side is dirty.
        if (addMembersDifferentWay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addMembersDifferentWay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // field id 0 means the whole included binding changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives while it binds
            // sets a fresh bit and is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(addMembersDifferentWay);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addMembersDifferentWay
        flag 1 (0x2L): null
    flag mapping end*/
}
