/*
 * Binds the mobile announcement layout. mapBindings fills nine slots: the root in 0, the included
 * progress binding in 1 and the ids from the table in 2 to 8. The constructor hands five of them
 * to the base class. The include is attached as a child binding, so invalidateAll() marks both
 * dirty, and one executeBindings() pass clears this binding's flags and runs the include. A change
 * reported by the include sets bit 0 and triggers a rebind. The lifecycle owner set here is also
 * passed to the include.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityMobileAnnounceBindingImpl extends ActivityMobileAnnounceBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Nine slots in all, matching the count given to mapBindings.
        sIncludes = new IncludedLayouts(9);
        // The include lives inside the root view, and its binding takes slot 1.
        sIncludes.setIncludes(0, new String[]{"view_progress_full_screen"}, new int[]{1}, new int[]{R.layout.view_progress_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobile_announce_app_bar_layout, 2);
        sViewsWithIds.put(R.id.mobile_announce_toolbar, 3);
        sViewsWithIds.put(R.id.mobile_announce_body_container, 4);
        sViewsWithIds.put(R.id.mobile_announce_layout, 5);
        sViewsWithIds.put(R.id.mobile_announce_release_note_body, 6);
        sViewsWithIds.put(R.id.mobile_announce_review, 7);
        sViewsWithIds.put(R.id.mobile_announce_contents_group, 8);
    }

    public ActivityMobileAnnounceBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMobileAnnounceBindingImpl(View root, Object[] bindings) {
        // Slot 8 is the contents group, 1 the include, 6 the release note body, 7 the review
        // button and 3 the toolbar, in the base constructor's parameter order.
        super(null,
                root,
                (Group) bindings[8],
                (ViewProgressFullScreenBinding) bindings[1],
                (TextView) bindings[6],
                (MaterialButton) bindings[7],
                (Toolbar) bindings[3]);
        // The app bar, scroll view and inner layout are cast from slots 2, 4 and 5 and held only
        // as locals.
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        ScrollView scrollView = (ScrollView) bindings[4];
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        // Overwritten to 2 when invalidateAll() runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Rebind requests from the include go through this binding.
        setContainedBinding(this.progressLayout);
        // Saves this binding as the root view's tag for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expression reads the flags, so clearing them and then running the include is the
            // whole pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.progressLayout);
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
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the include as well means a full rebind also refreshes its views.
        this.progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables. Any id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the progress include, the only slot reserved by the base
                // constructor.
                return onChangeProgressLayout((ViewProgressFullScreenBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProgressLayout(ViewProgressFullScreenBinding ViewProgressFullScreenBinding, int fieldId) {
        // fieldId 0 sets bit 0 and returns true, so the framework requests a rebind. Other ids
        // return false.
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
        // The include is given the same lifecycle owner as this binding.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
