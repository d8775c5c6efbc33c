/*
 * Shows or hides the file preview views according to FilePreviewViewModel's loading state. Bits in
 * mDirtyFlags record why a rebind is needed. Bit 0x1 is set when the observed loadingState
 * LiveData reports a change through q(), bit 0x2 when setViewModel stores a new model, and bit 0x4
 * by n(). e() takes and clears the flags under the lock and re-reads the state when any of the
 * three is set. It then sets visibility on the container, banner, action button and progress bar.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import jp.ecstudio.chatworkandroid.R;

public class FragmentFilePreviewBindingImpl extends FragmentFilePreviewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card is found by id, into slot 5. The other views fill slots 1 to 4 and the
        // root is slot 0, so mapBindings gets a count of 6.
        sViewsWithIds.put(R.id.banner_jump_disable_message, 5);
    }

    public FragmentFilePreviewBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentFilePreviewBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCardView) bindings[5]
            , (FragmentContainerView) bindings[4]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[3]
            , (ProgressBar) bindings[1]
            );
        this.fileContainer.setTag(null);
        this.bannerMessage.setTag(null);
        this.actionButton.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilePreviewViewModel viewModel = mViewModel;
        // Bits 0x1, 0x2 and 0x4 are the only triggers for recomputing and applying visibility.
        long changedFlags = dirtyFlags & 0x7L;
        int containerVisibility = 0;
        int progressVisibility;
        int errorVisibility;
        if (changedFlags != 0L) {
            FilePreviewViewModel.LoadingState state = null;
            MutableLiveData<FilePreviewViewModel.LoadingState> loadingState;
            if (viewModel != null) {
                loadingState = viewModel.loadingState;
            } else {
                loadingState = null;
            }
            // Re-registers local field id 0 on the current model's LiveData each pass, so changes
            // from a replaced model's LiveData stop routing here. A null model unregisters it.
            updateLiveDataRegistration(0, loadingState);
            if (loadingState != null) {
                state = loadingState.d();
            }
            // A null state (no model or no LiveData) makes all three flags false, so every view is
            // set GONE. For example, SHOW makes the container VISIBLE and hides the banner, button
            // and progress bar. ERROR shows only the banner and button.
            boolean isLoading = state == FilePreviewViewModel.LoadingState.LOADING;
            boolean isShown = state == FilePreviewViewModel.LoadingState.SHOW;
            boolean isError = state == FilePreviewViewModel.LoadingState.ERROR;
            if (changedFlags != 0L) {
                // These higher bits record which side of each test was taken. The final check
                // looks only at 0x7, so they do not change which views are updated.
                dirtyFlags |= isLoading ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= isShown ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= isError ? 0x10L : 0x8L;
            }
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            containerVisibility = isShown ? View.VISIBLE : View.GONE;
            errorVisibility = isError ? View.VISIBLE : View.GONE;
        } else {
            errorVisibility = 0;
            progressVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.fileContainer.setVisibility(containerVisibility);
            this.bannerMessage.setVisibility(errorVisibility);
            this.actionButton.setVisibility(errorVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        switch (localFieldId) {
        case 0 :
            return onChangeLoadingState((MutableLiveData) variable, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; other ids are ignored.
     */
    private boolean onChangeLoadingState(MutableLiveData loadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(FilePreviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The bit is ORed so that bits already pending survive. Bit 0x2 alone is enough for
            // e() to re-read the new model's state and re-register its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        s();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
