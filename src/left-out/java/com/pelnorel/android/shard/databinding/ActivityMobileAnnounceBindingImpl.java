/*
 * Binds the mobile announcement screen to a MobileAnnounceViewModel. The ViewState in isLoading
 * decides whether the progress overlay or the content group shows, and message fills the text
 * view. Dirty bits come from invalidateAll, from setViewModel, and from q, which LiveData changes
 * reach through the registrations made in executeBindings. Each pass reads the view model once,
 * re-registers only the LiveData whose inputs changed, writes only the views those bits cover, and
 * then calls f on the included progress binding.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.viewmodel.MobileAnnounceViewModel;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityMobileAnnounceBindingImpl extends ActivityMobileAnnounceBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_progress_full_screen"},
            new int[] {3},
            new int[] {jp.ecstudio.chatworkandroid.R.layout.view_progress_full_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mobile_announce_app_bar_layout, 4);
        sViewsWithIds.put(R.id.mobile_announce_toolbar, 5);
        sViewsWithIds.put(R.id.mobile_announce_body_container, 6);
        sViewsWithIds.put(R.id.mobile_announce_layout, 7);
        sViewsWithIds.put(R.id.mobile_announce_review, 8);
    }
    /* flag mapping
        flag 0 (0x1L): progressBinding
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public ActivityMobileAnnounceBindingImpl(View view, DataBindingComponent component) {
        // There are 9 slots: 0 is the root, 1 the message text, 2 the content group, 3 the
        // progress include, and 4 to 8 come from the id table.
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMobileAnnounceBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (Group) bindings[2]
            , (ViewProgressFullScreenBinding) bindings[3]
            , (TextView) bindings[1]
            , (MaterialButton) bindings[8]
            , (Toolbar) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentGroup.setTag(null);
        // the included layout reports its changes to this binding
        ViewDataBinding progressBinding = this.progressBinding;
        if (progressBinding != null) {
            progressBinding.j = this;
        }
        this.messageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Every mask in executeBindings includes it, so
                // the first pass writes all views.
                mDirtyFlags = 0x10L;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        long flag;
        // Turns the local field id into its dirty bit. Ids 1 and 2 are the isLoading and message
        // LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                flag = 0x1L;
                break;
            case 1 :
                flag = 0x2L;
                break;
            case 2 :
                flag = 0x4L;
                break;
            default:
                return false;
        }
        // Only field id 0 is accepted; any other id leaves the flags as they were and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileAnnounceViewModel viewModel = mViewModel;
        int progressVisibility = View.VISIBLE;
        int contentVisibility;
        String viewModelMessage;
        // 0x1e covers isLoading, message, viewModel and invalidate-all. A change to the progress
        // binding alone (0x1) skips both the reads and the view updates.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a means isLoading, viewModel or invalidate-all changed, so the visibilities must
            // be recomputed.
            long stateFlags = dirtyFlags & 0x1aL;
            if (stateFlags != 0) {
                MutableLiveData<MobileAnnounceViewModel.ViewState> viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }
                // Re-registers local field 1 on the current LiveData and drops any observer on a
                // previous view model's LiveData, so later changes to it reach q.
                updateLiveDataRegistration(1, viewModelIsLoading);
                MobileAnnounceViewModel.ViewState state;
                if (viewModelIsLoading != null) {
                    state = viewModelIsLoading.getValue();
                } else {
                    state = null;
                }
                // Worked cases: LOADING gives progress VISIBLE and content GONE; LOADED gives
                // progress GONE and content VISIBLE; any other state, or a null view model, hides
                // both.
                boolean loading = state == MobileAnnounceViewModel.ViewState.LOADING;
                boolean loaded = state == MobileAnnounceViewModel.ViewState.LOADED;
                if (stateFlags != 0) {
                    dirtyFlags |= loading ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= loaded ? 0x40L : 0x20L;
                }
                progressVisibility = loading ? View.VISIBLE : View.GONE;
                contentVisibility = loaded ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = View.VISIBLE;
            }
            // 0x1c means message, viewModel or invalidate-all changed. With no view model, the
            // text is set to null.
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<String> viewModelMessageData;
                if (viewModel != null) {
                    viewModelMessageData = viewModel.message;
                } else {
                    viewModelMessageData = null;
                }
                updateLiveDataRegistration(2, viewModelMessageData);
                if (viewModelMessageData != null) {
                    viewModelMessage = viewModelMessageData.getValue();
                } else {
                    viewModelMessage = null;
                }
            } else {
                viewModelMessage = null;
            }
        } else {
            contentVisibility = View.VISIBLE;
            viewModelMessage = null;
        }
        // Views are written only under the same masks used to compute their values, so the
        // defaults from skipped branches are never applied.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.contentGroup.setVisibility(contentVisibility);
            // The progress state is applied to the view held in the included binding's d field.
            this.progressBinding.d.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.messageView, viewModelMessage);
        }
        // Called on every pass, whichever flags were set.
        progressBinding.f();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(MobileAnnounceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 makes both the visibility branch and the message branch run, because 0x8 is in
            // both 0x1a and 0x1c.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
