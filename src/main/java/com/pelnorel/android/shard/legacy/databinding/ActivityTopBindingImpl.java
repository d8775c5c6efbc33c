/*
 * Connects the top screen's layout to a TopViewModel. Its one expression reads the view model's
 * bottom-navigation badge LiveData and passes the Boolean value to ViewExtKt.setVisible for
 * topTextView. mDirtyFlags uses 0x1 for a change reported by the included topLoginLayout, 0x2 for
 * a change of the badge LiveData, and 0x8 for a full invalidation, which setVariable also
 * triggers. executeBindings takes and clears the flags under the lock. It re-reads the badge only
 * when a masked view-model bit is set, and it always rebinds the included layout.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.TopViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.ecstudio.chatworkandroid.R;

public class ActivityTopBindingImpl extends ActivityTopBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the root at slot 0, and its binding fills slot 2, which becomes
        // topLoginLayout.
        sIncludes.setIncludes(
            0, new String[] {"view_progress_full_screen"}, new int[] {2}, new int[] {R.layout.view_progress_full_screen});
        // Slots 0 to 2 are absent because they are the root, topTextView and the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_app_bar, 3);
        sViewsWithIds.put(R.id.top_toolbar, 4);
        sViewsWithIds.put(R.id.top_spinner, 5);
        sViewsWithIds.put(R.id.top_content_coordinator, 6);
        sViewsWithIds.put(R.id.top_content_frame, 7);
        sViewsWithIds.put(R.id.top_bottom_navigation, 8);
    }

    /**
     * Nonzero means a rebind is pending. After construction it is read and written only inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    public ActivityTopBindingImpl(View root) {
        // Nine slots, matching the size of sIncludes and the highest index 8 used below.
        this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTopBindingImpl(View root, Object[] bindings) {
        // Each cast must match the layout's view type, or construction throws ClassCastException.
        super(null,
                root,
                (TextView) bindings[1],
                (AppBarLayout) bindings[3],
                (BottomNavigationView) bindings[8],
                (FrameLayout) bindings[7],
                (ViewProgressFullScreenBinding) bindings[2],
                (Spinner) bindings[5],
                (Toolbar) bindings[4]);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[6];
        // Every bit is set here, and invalidateAll at the end of the constructor replaces this
        // with 0x8.
        this.mDirtyFlags = -1L;
        // topTextView carries a marker tag because it has a bound expression. Mapping has used the
        // tag, so it is cleared.
        this.topTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the container of topLoginLayout, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.topLoginLayout);
        setRootTag(root);
        // Must follow the superclass constructor, because invalidateAll dereferences
        // topLoginLayout.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xe mask that executeBindings tests, so a full invalidation
                // re-reads the badge LiveData.
                mDirtyFlags = 0x8L;
        }
        topLoginLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings rebinds it.
        if (topLoginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The badge LiveData in slot 1 needs an owner to be observed, so the child gets the same
        // owner.
        topLoginLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Storing it and invalidating everything makes the next
        // pass read the new model's badge LiveData.
        if (BR.viewModel == variableId) {
            this.viewModel = (TopViewModel) variable;
            invalidateAll();
        } else {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included progress binding, and slot 1 is the badge LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressFullScreenBinding((ViewProgressFullScreenBinding) object, fieldId);
            case 1 :
                return onChangeViewModelBottomNavigationBadgeLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressFullScreenBinding(ViewProgressFullScreenBinding ProgressFullScreenBinding, int fieldId) {
        // Only field id 0, the all-properties id, marks this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls outside the 0xe mask, so a child change alone does not re-read the
                    // badge.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomNavigationBadgeLiveData(MutableLiveData ViewModelBottomNavigationBadgeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is inside the 0xe mask, so the next executeBindings re-reads the badge
                    // value and updates topTextView.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving mid-bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TopViewModel viewModel = this.viewModel;
        // 0xe keeps bits 0x2, 0x4 and 0x8. For example, flags 0x1 give 0x1 & 0xe = 0, so only the
        // child is rebound, while flags 0x8 after setVariable give 0x8 and trigger a full re-read.
        long viewModelDirtyFlags = dirtyFlags & 0xeL;
        boolean viewModelBottomNavigationBadgeBoolean;

        if (viewModelDirtyFlags != 0L) {
            MutableLiveData viewModelBottomNavigationBadgeLiveData;
            // With no view model the LiveData is null, its value unboxes to false, and topTextView
            // is passed false.
            if (viewModel != null) {
                viewModelBottomNavigationBadgeLiveData = viewModel.getBottomNavigationBadgeLiveData();
            } else {
                viewModelBottomNavigationBadgeLiveData = null;
            }
            // Observes the current LiveData in slot 1, replacing any earlier one. A null argument
            // removes the observer from that slot.
            updateLiveDataRegistration(1, viewModelBottomNavigationBadgeLiveData);
            // safeUnbox turns a null LiveData or a null value into false.
            viewModelBottomNavigationBadgeBoolean = ViewDataBinding.safeUnbox(
                viewModelBottomNavigationBadgeLiveData != null
                    ? (Boolean) viewModelBottomNavigationBadgeLiveData.getValue()
                    : null);
        } else {
            // Placeholder only, because the check below skips the view update under the same
            // condition.
            viewModelBottomNavigationBadgeBoolean = false;
        }
        if (viewModelDirtyFlags != 0L) {
            ViewExtKt.setVisible(this.topTextView, viewModelBottomNavigationBadgeBoolean);
        }
        // Runs on every pass, even when no masked bit was set.
        executeBindingsOn(topLoginLayout);
    }
}
