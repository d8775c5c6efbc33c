/*
 * Keeps the profile edit screen's views in step with its view model. Setter calls and observable
 * changes only OR bits into mDirtyFlags and ask for a rebind; executeBindings later takes those
 * bits, recomputes the values whose masks they hit and updates only the matching views. The save
 * button's enabled state follows the view model's edited LiveData, and the processing flag sets
 * the visibility of the coordinator layout and of the included full-screen progress layout. The
 * included progress binding is invalidated, given the lifecycle owner and executed together with
 * this binding, so both follow the same passes. The LiveData registration delivers values only
 * once a lifecycle owner has been set.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import com.google.android.material.appbar.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.view.ProfileEditAvatarView;
import com.pelnorel.android.shard.viewmodel.ProfileEditViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

/**
 * Binds ProfileEditViewModel.editedLiveData to the save button and the processing flag to the
 * content and progress visibility. Dirty bits: 0x1 submit LiveData, 0x2 included progress layout,
 * 0x8 isProcessing, 0x10 full rebind.
 */
public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this object's lock in every method after construction; zero means nothing is
     * waiting to be applied.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] includedLayouts = {"view_progress_full_screen"};
        // The include sits inside the view at slot 0 and its binding is stored in slot 3; the size
        // 10 covers slots 0 to 9.
        sIncludes.setIncludes(0, includedLayouts, new int[]{3}, new int[]{R.layout.view_progress_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_edit_app_bar, 4);
        sViewsWithIds.put(R.id.profile_edit_toolbar_layout, 5);
        sViewsWithIds.put(R.id.profile_edit_cover, 6);
        sViewsWithIds.put(R.id.profile_edit_toolbar, 7);
        sViewsWithIds.put(R.id.profile_edit_recycler_view, 8);
        sViewsWithIds.put(R.id.profile_edit_avatar, 9);
    }

    public ActivityProfileEditBindingImpl(View root) {
        // mapBindings walks the view tree once and fills a 10-slot array: slots 0 to 3 come from
        // binding tags and the include, and slots 4 to 9 come from sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ProfileEditAvatarView) bindings[9],
                (CoordinatorLayout) bindings[1],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[0],
                (ViewProgressFullScreenBinding) bindings[3],
                (RecyclerView) bindings[8],
                (MaterialButton) bindings[2],
                (Toolbar) bindings[7],
                (CollapsingToolbarLayout) bindings[5]);
        AppBarLayout appBar = (AppBarLayout) bindings[4];
        // The all-ones value does not last, because the invalidateAll call at the end of this
        // constructor replaces it with 0x10.
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.progressLayout);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: bit 0x10 alone is enough, since both masks tested in
            // executeBindings (0x15 and 0x18) contain it.
            mDirtyFlags = 0x10L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (progressLayout.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast to boolean unboxes, so passing null for isProcessing throws
        // NullPointerException.
        if (BR.isProcessing == variableId) {
            setIsProcessing((boolean) variable);
        } else if (BR.viewModel == variableId) {
            this.viewModel = (ProfileEditViewModel) variable;
            invalidateAll();
        } else {
            // Unknown ids return false, so the caller can tell that the variable is not part of
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    // Marks the dirty flag of the observable that reported a change
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot 0 is the LiveData registered in executeBindings and slot 1 is the contained
            // progress binding; any other slot returns false and leaves the flags unchanged.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelIsSubmitEnabled((MutableLiveData) object, fieldId);
                case 1 :
                    return onChangeProgressLayout((ViewProgressFullScreenBinding) object, fieldId);
            }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(MutableLiveData viewModelIsSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressLayout(ViewProgressFullScreenBinding progressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means that a change arriving mid-bind
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        ProfileEditViewModel viewModel = this.viewModel;
        boolean isProcessing = mIsProcessing;
        int contentVisibility = 0;
        boolean isSubmitEnabled;

        // For example, after setVariable(viewModel) the flags are 0x10, so this block runs and
        // points slot 0 at the new view model's LiveData.
        if ((dirtyFlags & 0x15L) != 0) {
                MutableLiveData viewModelIsSubmitEnabled;
                if (viewModel != null) {
                    viewModelIsSubmitEnabled = viewModel.getEditedLiveData();
                } else {
                    viewModelIsSubmitEnabled = null;
                }
                updateLiveDataRegistration(0, viewModelIsSubmitEnabled);
                // safeUnbox turns a null Boolean into false, so having no view model or no value
                // yet leaves the save button disabled.
                isSubmitEnabled = ViewDataBinding.safeUnbox(
                        viewModelIsSubmitEnabled != null ? (Boolean) viewModelIsSubmitEnabled.getValue() : null);
        } else {
            isSubmitEnabled = false;
        }
        // Only the processing bit 0x8 or the full-rebind bit 0x10 recomputes the two visibilities;
        // flags of 0x1 alone leave both views as they are.
        long processingFlags = dirtyFlags & 0x18L;
        int progressVisibility;
        if (processingFlags != 0) {
            if (processingFlags != 0) {
                dirtyFlags |= isProcessing ? 320L : 160L;
            }
            progressVisibility = isProcessing ? View.GONE : View.VISIBLE;
            if (!isProcessing) {
                contentVisibility = View.GONE;
            }
        } else {
            progressVisibility = 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.coordinatorLayout.setVisibility(contentVisibility);
            this.progressLayout.getRoot().setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.saveButton.setEnabled(isSubmitEnabled);
        }
        // The included binding is executed on every pass, after this binding's own views.
        executeBindingsOn(progressLayout);
    }

    @Override
    public final void setIsProcessing(boolean isProcessing) {
        this.mIsProcessing = isProcessing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls can share one pass.
        requestRebind();
    }
}
