/*
 * Drives the file preview screen's visibility from the view model's loading state. setVariable
 * stores the view model and calls invalidateAll. executeBindings then reads getLoadingState() and
 * registers it as local field 0, so a change in the LiveData comes back through onFieldChange and
 * sets dirty bit 1. It maps the current state onto four views: LOADING shows only the progress
 * bar, SHOW only the preview container, and ERROR the message text and action button. Any other
 * value, including a null view model or state, hides all four.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import jp.ecstudio.chatworkandroid.R;

public class FragmentFilePreviewBindingImpl extends FragmentFilePreviewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the banner is found by id; slots 1 to 4 carry binding tags.
        sViewsWithIds.put(R.id.banner_jump_disable_message, 5);
    }

    /**
     * Bit 1 means the loading state changed and bit 4 is set by invalidateAll; the mask 7 in
     * executeBindings covers bits 1, 2 and 4.
     */
    public long mDirtyFlags;

    public FragmentFilePreviewBindingImpl(View root) {
        // Six slots: the root, progress bar, message text, action button, preview container and
        // banner.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private FragmentFilePreviewBindingImpl(View root, Object[] bindings) {
        super(null, root, (MaterialCardView) bindings[5], (FragmentContainerView) bindings[4], (TextView) bindings[2], (MaterialButton) bindings[3], (ProgressBar) bindings[1]);
        // All bits stay set until invalidateAll stores 4.
        this.mDirtyFlags = -1L;
        this.previewContainer.setTag(null);
        this.disableMessageText.setTag(null);
        this.actionButton.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass wait for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int progressBarVisibilityGoneVisibilityVisible;
        int previewContainerVisibilitiesGoneVisible;
        FilePreviewViewModel viewModel = this.viewModel;
        // Starts at 0 but is overwritten whenever the guarded block below runs, which is the only
        // case in which it is applied.
        int actionButtonVisibilityForLoadFailureErrorVisible = 0;
        // When none of these bits are set, the views keep their current visibility.
        if ((dirtyFlags & 7) != 0) {
            int previewContainerVisibilityForShowFailedGoneVisible;
            // A null view model gives a null LiveData, and registering null clears any earlier
            // observer in slot 0.
            MutableLiveData<FilePreviewViewModel.LoadingState> loadingState = viewModel != null ? viewModel.getLoadingState() : null;
            // Runs on every pass that reads the state, so swapping view models moves the observer
            // to the new LiveData.
            updateLiveDataRegistration(0, loadingState);
            // getValue can be null before the LiveData is first set, and null matches no state.
            FilePreviewViewModel.LoadingState currentLoadingState = loadingState != null ? loadingState.getValue() : null;
            int isLoading = currentLoadingState == FilePreviewViewModel.LoadingState.LOADING ? 1 : 0;
            int isShown = currentLoadingState == FilePreviewViewModel.LoadingState.SHOW ? 1 : 0;
            int isError = currentLoadingState == FilePreviewViewModel.LoadingState.ERROR ? 1 : 0;
            if ((dirtyFlags & 7) != 0) {
                if (isLoading != 0) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isShown != 0) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isError != 0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. Example: LOADING gives 0 here and GONE for the
            // preview, text and button.
            progressBarVisibilityGoneVisibilityVisible = isLoading != 0 ? 0 : 8;
            if (isShown != 0) {
                previewContainerVisibilityForShowFailedGoneVisible = 0;
            } else {
                previewContainerVisibilityForShowFailedGoneVisible = View.GONE;
            }
            // The message text shares this value with the button, so both appear only in ERROR.
            if (isError != 0) {
                actionButtonVisibilityForLoadFailureErrorVisible = 0;
            } else {
                actionButtonVisibilityForLoadFailureErrorVisible = View.GONE;
            }
            previewContainerVisibilitiesGoneVisible = previewContainerVisibilityForShowFailedGoneVisible;
        } else {
            // These defaults are never applied, since the setter block below uses the same guard.
            progressBarVisibilityGoneVisibilityVisible = 0;
            previewContainerVisibilitiesGoneVisible = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.previewContainer.setVisibility(previewContainerVisibilitiesGoneVisible);
            this.disableMessageText.setVisibility(actionButtonVisibilityForLoadFailureErrorVisible);
            this.actionButton.setVisibility(actionButtonVisibilityForLoadFailureErrorVisible);
            this.progressBar.setVisibility(progressBarVisibilityGoneVisibilityVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1; the full pass re-reads the state anyway.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and any other id returns false; a value of another type
        // throws ClassCastException, and null is stored as is.
        if (BR.viewModel == variableId) {
            this.viewModel = (FilePreviewViewModel) variable;
            invalidateAll();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading-state LiveData registered in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelLoadingStateData((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelLoadingStateData(LiveData<FilePreviewViewModel.LoadingState> ViewModelLoadingStateData, int fieldId) {
        // Only field id 0, the whole-value change, marks bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
