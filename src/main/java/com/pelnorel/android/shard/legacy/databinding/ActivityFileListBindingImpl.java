/*
 * Drives the file-list screen from a FileListViewModel. executeBindings observes the model's
 * isLoading LiveData and switches visibility between the recycler view and the included empty-file
 * layout; on a full rebind it also applies a list divider to the recycler view. setVariable and
 * invalidateAll schedule full passes, while onFieldChange marks bits for later partial passes. The
 * included layout's own bindings run at the end of every pass. The constructor registers the
 * included binding as contained and then calls invalidateAll(), which also invalidates that child.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import com.google.android.material.appbar.AppBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.viewmodel.FileListViewModel;

import jp.ecstudio.chatworkandroid.R;

public class ActivityFileListBindingImpl extends ActivityFileListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in slot 0, the root layout, and its binding lands in slot 2. Slot 1 is
        // the tagged recycler view, and the two ids below fill slots 3 and 4, within the size 5
        // given to mapBindings.
        sIncludes.setIncludes(
                0,
                new String[]{"view_empty_file"}, new int[]{2},
                new int[]{R.layout.view_empty_file});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_list_app_bar, 3);
        sViewsWithIds.put(R.id.file_list_toolbar, 4);
    }

    /**
     * Starts at 0, not -1. Only invalidateAll() sets the full-rebind bit 0x8.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long _dirtyFlags = 0;
        boolean viewModelIsLoadingGetValue = false;
        int emptyFileLayoutVisibility;
        int recyclerViewVisibility;
        MutableLiveData viewModelIsLoading = null;
        FileListViewModel viewModel;
        // Copying and clearing under the lock means changes reported during this pass set fresh
        // bits for a later pass.
        synchronized (this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = this.viewModel;

        // Mask 0xd is made of bit 0x1 (isLoading changed), 0x4 and 0x8 (full rebind). Bit 0x2, a
        // change in the included layout, is not in it, so such a change alone only reaches
        // executeBindingsOn below.
        if ((_dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // Slot 0 matches case 0 in onFieldChange(), which routes isLoading changes to bit 0x1.
            updateLiveDataRegistration(0, viewModelIsLoading);

            // read ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
            viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
            if ((_dirtyFlags & 0xdL) != 0) {
                if (viewModelIsLoadingGetValue) {
                    _dirtyFlags |= 0xa0L;
                } else {
                    _dirtyFlags |= 0x50L;
                }
            }
            // Example: isLoading true shows the empty-file layout and hides the list. False, or a
            // null model or LiveData (which safeUnbox turns into false), hides the empty-file
            // layout and shows the list. The two views always get opposite values.
            emptyFileLayoutVisibility = viewModelIsLoadingGetValue ? View.VISIBLE : View.GONE;
            recyclerViewVisibility = viewModelIsLoadingGetValue ? View.GONE : View.VISIBLE;
        } else {
            // These zeros are never applied, because the same 0xd mask guards the setVisibility
            // calls below.
            emptyFileLayoutVisibility = 0;
            recyclerViewVisibility = 0;
        }
        if ((_dirtyFlags & 0xdL) != 0) {
            this.emptyFileLayout.getRoot().setVisibility(emptyFileLayoutVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // This runs only on full rebinds, so the divider is applied after invalidateAll() rather
        // than on every isLoading change. The false argument is passed straight through to
        // RecyclerViewExtKt.setDivider.
        if ((_dirtyFlags & 0x8L) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            RecyclerViewExtKt.setDivider(recyclerView, AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        // The included layout's pending bindings run after this binding's own, whether or not any
        // bit here was set.
        executeBindingsOn(emptyFileLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the included layout too means a full pass here also refreshes it.
        emptyFileLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending work for this binding.
        if (emptyFileLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. A new model triggers a full pass that moves the slot 0
     * observer to the new model's isLoading. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (FileListViewModel) variable;
            invalidateAll();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return viewModelIsLoading((MutableLiveData) variable, fieldId);
            case 1:
                return emptyFileLayout((ViewEmptyFileBinding) variable, fieldId);
        }
        return false;
    }

    /**
     * Both handlers set their bit only for fieldId 0 and return true, so the base class schedules
     * a rebind.
     */
    private boolean viewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean emptyFileLayout(ViewEmptyFileBinding EmptyFileLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the included layout follows the same lifecycle; LiveData
        // changes are observed only once an owner is set.
        emptyFileLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Takes the views directly and leaves the flags at 0 until invalidateAll() runs.
     */
    public ActivityFileListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFileListBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ViewEmptyFileBinding) bindings[2],
                (RecyclerView) bindings[1],
                (Toolbar) bindings[4]);
        AppBarLayout appBar = (AppBarLayout) bindings[3];
        // invalidateAll() below overwrites this at once with 0x8, so the first pass takes the
        // full-rebind branches.
        this.mDirtyFlags = -1L;
        // Registers the included binding so its changes reach this binding.
        setContainedBinding(this.emptyFileLayout);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
