/*
 * Implements the editing binding: it locates the views, then writes two pieces of state into them
 * on each pass. The view model's saveEnabled LiveData enables or disables the save button. The
 * editable flag swaps visibility between the coordinator layout and a view of the included
 * progress sub-layout. Setters and change callbacks OR bits into dirtyFlags under the object lock;
 * e() snapshots and clears them and applies only the parts whose masks they hit.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.view.ProfileEditAvatarView;
import com.pelnorel.android.shard.viewmodel.ProfileEditViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 10 is the size of the slot array. Slot 0, the root, includes the progress layout,
        // whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"view_progress_full_screen"}, new int[] {3}, new int[] {R.layout.view_progress_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_edit_app_bar, 4);
        sViewsWithIds.put(R.id.profile_edit_toolbar_layout, 5);
        sViewsWithIds.put(R.id.profile_edit_cover, 6);
        sViewsWithIds.put(R.id.profile_edit_toolbar, 7);
        sViewsWithIds.put(R.id.profile_edit_recycler_view, 8);
        sViewsWithIds.put(R.id.profile_edit_avatar, 9);
    }
    /**
     * The bits mean: 0x1 saveEnabled changed, 0x2 included binding changed, 0x4 view model
     * replaced, 0x8 editable changed, 0x10 full invalidation. It starts at -1, so every mask
     * matches on the first pass.
     */
    public long dirtyFlags = -1L;

    public ActivityProfileEditBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (ProfileEditAvatarView) bindings[9]
            , (CoordinatorLayout) bindings[1]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ViewProgressFullScreenBinding) bindings[3]
            , (RecyclerView) bindings[8]
            , (MaterialButton) bindings[2]
            , (Toolbar) bindings[7]
            , (CollapsingToolbarLayout) bindings[5]
            );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        // The coordinator and the save button fill slots 1 and 2, which sViewsWithIds does not
        // list. Their tags are cleared after mapping, like the root layout's tag.
        this.coordinatorLayout.setTag(null);
        this.rootLayout.setTag(null);
        ViewDataBinding containedBinding = this.progressBinding;
        if (containedBinding != null) {
            containedBinding.j = this;
        }
        this.saveButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        // Copy and clear the bits under the lock, so a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean ViewModelSaveEnabledGetValue = false;
        MutableLiveData<Boolean> ViewModelSaveEnabled = null;
        boolean IsEditable = this.mIsEditable;
        ProfileEditViewModel ViewModel = this.mViewModel;
        Boolean ViewModelSaveEnabledGetValueGetValue = null;
        int IsEditableViewGONEIsEditableViewVISIBLE = 0;
        int IsEditableViewVISIBLEIsEditableViewGONE = 0;
        // 0x15 is 0x1 | 0x4 | 0x10: the LiveData value changed, a new view model was set, or
        // everything was invalidated.
        if ((dirtyFlags & 0x15L) != 0) {
            if(ViewModel != null) {
                ViewModelSaveEnabled = ViewModel.saveEnabled;
            }
            else {
                ViewModelSaveEnabled = null;
            }
            // Observes the current LiveData, or none, as local field 0. A later value change then
            // reaches q with localFieldId 0 and sets bit 0x1.
            updateLiveDataRegistration(0, ViewModelSaveEnabled);

            if(ViewModelSaveEnabled != null) {
                ViewModelSaveEnabledGetValueGetValue = ViewModelSaveEnabled.getValue();
            }
            else {
                ViewModelSaveEnabledGetValueGetValue = null;
            }

            // safeUnbox turns null into false, so with no view model or no value yet the save
            // button ends up disabled.
            ViewModelSaveEnabledGetValue = ViewDataBinding.safeUnbox(ViewModelSaveEnabledGetValueGetValue);
        }
        // 0x18 is 0x8 | 0x10: the editable flag changed or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(IsEditable) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // editing shows the form and hides the progress overlay
            IsEditableViewGONEIsEditableViewVISIBLE = IsEditable ? View.GONE : View.VISIBLE;
            // Example: editable true gives the coordinator VISIBLE and the progress view GONE, and
            // false gives the reverse.
            IsEditableViewVISIBLEIsEditableViewGONE = IsEditable ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.coordinatorLayout.setVisibility(IsEditableViewVISIBLEIsEditableViewGONE);
            this.progressBinding.d.setVisibility(IsEditableViewGONEIsEditableViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.saveButton.setEnabled(ViewModelSaveEnabledGetValue);
        }
        // Called on every pass, whichever bits were set.
        this.progressBinding.f();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            // Pending if this binding has bits set or the included binding reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
                // Assigns 0x10 instead of OR-ing, which drops the other bits. 0x10 lies in both
                // masks that e() tests, so nothing is skipped.
                dirtyFlags = 0x10L;
        }
        progressBinding.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the saveEnabled LiveData and 1 is the included binding. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveEnabled((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeProgressBinding((ViewProgressFullScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(MutableLiveData ViewModelSaveEnabled, int fieldId) {
        // Only fieldId 0 counts. It sets 0x1 and returns true, and any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBinding(ViewProgressFullScreenBinding ProgressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void u(LifecycleOwner lifecycleOwner) {
        super.u(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        progressBinding.u(lifecycleOwner);
    }
    @Override
    public final void setViewModel(ProfileEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read saveEnabled from the new view model and register
            // it again.
            dirtyFlags |= 0x4L;
        }
        b(10);
        s();
    }
    @Override
    public final void setEditable(boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized (this) {
            // Bit 0x8 makes the next pass recompute both visibilities.
            dirtyFlags |= 0x8L;
        }
        b(11);
        s();
    }

}
