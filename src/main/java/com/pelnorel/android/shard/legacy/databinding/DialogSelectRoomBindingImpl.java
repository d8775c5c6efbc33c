/*
 * Binds the room selection dialog to a SelectRoomDialogViewModel. While the model's isEmpty
 * LiveData holds true, it shows the included empty search layout and hides the list, and it does
 * the reverse otherwise. setVariable, onFieldChange and invalidateAll each set bits in mDirtyFlags
 * under the lock, and setVariable and invalidateAll also request a rebind. executeBindings takes
 * and clears those bits, and it registers the LiveData again on each pass that recomputes
 * visibility. The included binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed along with this one.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import com.google.android.material.appbar.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.viewmodel.SelectRoomDialogViewModel;

import jp.ecstudio.chatworkandroid.R;

public class DialogSelectRoomBindingImpl extends DialogSelectRoomBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit meanings: 1 means the isEmpty LiveData changed, 2 the included binding changed, 4 the
     * viewModel was replaced, and 8 a full rebind was requested by invalidateAll.
     */
    public long mDirtyFlags;

    static {
        String[] includedLayouts = {"view_empty_search"};
        // Five slots with one include: the empty search layout, declared in the root at slot 0,
        // binds into slot 2.
        sIncludes.setIncludes(0, includedLayouts, new int[] {2}, new int[] {R.layout.view_empty_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_select_room_app_bar_layout, 3);
        sViewsWithIds.put(R.id.dialog_select_room_toolbar, 4);
    }

    public DialogSelectRoomBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectRoomBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ViewEmptySearchBinding) bindings[2],
                (RecyclerView) bindings[1],
                (Toolbar) bindings[4],
                (LinearLayout) bindings[0]);
        AppBarLayout appBar3 = (AppBarLayout) bindings[3];
        this.mDirtyFlags = -1L;
        // Marks this binding as the container of emptySearch, so a rebind that the include
        // requests is routed through this binding.
        setContainedBinding(this.emptySearch);
        this.recyclerView.setTag(null);
        this.appBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. Bit 8 alone makes
            // executeBindings recompute visibility and add the divider.
            mDirtyFlags = 8L;
        }
        emptySearch.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (emptySearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptySearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (SelectRoomDialogViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the isEmpty LiveData registered in executeBindings, and 1 is the
        // included binding. Any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ViewEmptySearchBinding binding = (ViewEmptySearchBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData liveData = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SelectRoomDialogViewModel viewModel = this.viewModel;
        // 0xd is bits 1, 4 and 8, so visibility is recomputed when isEmpty changes, when the
        // viewModel is replaced or when invalidateAll ran, and bit 2 alone skips it. Example:
        // setVariable with a model gives flags 4, and 4 & 13 = 4.
        long viewModelDirtyFlags = dirtyFlags & 0xdL;
        int emptySearchVisibility;
        int recyclerViewVisibility;
        if (viewModelDirtyFlags != 0L) {
            Boolean isEmptyValue = null;
            MutableLiveData isEmpty;
            if (viewModel != null) {
                isEmpty = viewModel.isEmpty();
            } else {
                isEmpty = null;
            }
            // Registering null drops the observer on a previous model's LiveData, so an old model
            // can no longer mark this binding dirty.
            updateLiveDataRegistration(0, isEmpty);
            // With no model or no value, safeUnbox turns null into false, so the list shows and
            // the empty view hides.
            boolean empty = ViewDataBinding.safeUnbox(isEmpty != null ? (Boolean) isEmpty.getValue() : isEmptyValue);
            if (viewModelDirtyFlags != 0L) {
                dirtyFlags |= empty ? 160L : 80L;
            }
            // while there are no rooms the empty view replaces the list
            emptySearchVisibility = 8;
            // Example: when empty is true, recyclerView gets 8, View.GONE, and emptySearch gets 0,
            // View.VISIBLE. When it is false they get 0 and 8.
            recyclerViewVisibility = empty ? 8 : 0;
            if (empty) {
                emptySearchVisibility = 0;
            }
        } else {
            emptySearchVisibility = 0;
            recyclerViewVisibility = 0;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            emptySearch.getRoot().setVisibility(emptySearchVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // Only invalidateAll sets bit 8, so the divider decoration is added on full rebinds,
        // including the first pass after construction.
        if ((dirtyFlags & 8L) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            RecyclerViewExtKt.addDrawableDecoration(recyclerView, AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        // Runs the include's pending bindings after this binding's own view updates, in the same
        // pass.
        executeBindingsOn(emptySearch);
    }
}
