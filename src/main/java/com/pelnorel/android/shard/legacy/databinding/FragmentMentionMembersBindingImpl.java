/*
 * Binds the mention-members screen's views to a MentionMembersViewModel by turning three Boolean
 * LiveData values into visibility changes. The constructor finds views by index through
 * mapBindings, then invalidateAll marks everything dirty and asks for a rebind. After that,
 * setVariable and LiveData changes arriving through onFieldChange set bits in the shared
 * dirtyFlags mask under the object lock. executeBindings takes and clears that mask and updates
 * only the views whose bits are set. The included empty-contact binding gets this binding's
 * lifecycle owner, invalidation, pending-state checks and execution passes.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.widget.ImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.MentionMembersViewModel;

import jp.ecstudio.chatworkandroid.R;

public class FragmentMentionMembersBindingImpl extends FragmentMentionMembersBinding {

    /**
     * The layout has one include: the view at index 2 holds view_empty_contact, whose binding
     * fills index 4 of the 8-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray ID_INDEX_MAP;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(8);
        String[] layout_ids = {"view_empty_contact"};
        INCLUDED_LAYOUTS.setIncludes(2, layout_ids, new int[]{4}, new int[]{R.layout.view_empty_contact});

        ID_INDEX_MAP = new SparseIntArray();
        // Views with an id but no binding tag are found through this map; their indices 5 to 7
        // follow the tagged indices 0 to 4.
        ID_INDEX_MAP.put(R.id.mention_members_search_area, 5);
        ID_INDEX_MAP.put(R.id.mention_members_search_button, 6);
        ID_INDEX_MAP.put(R.id.mention_guide_view, 7);
    }

    /**
     * Bit layout: 1 guide-visible LiveData, 2 included binding, 4 to-all-visible LiveData, 8 error
     * LiveData, 16 viewModel variable, 32 full invalidation. The constructor sets it to -1, then
     * invalidateAll narrows it to 32.
     */
    public long dirtyFlags;

    public FragmentMentionMembersBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, INCLUDED_LAYOUTS, ID_INDEX_MAP));
    }
    private FragmentMentionMembersBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ComposeView) bindings[7],
                (FrameLayout) bindings[2],
                (ViewEmptyContactBinding) bindings[4],
                (RecyclerView) bindings[3],
                (LinearLayout) bindings[5],
                (FrameLayout) bindings[1],
                (CoordinatorLayout) bindings[0]);
        ImageButton button6 = (ImageButton) bindings[6];
        this.dirtyFlags = -1L;
        // Tagged views have their tags cleared once found, and the included binding is registered
        // as a child through setContainedBinding.
        this.emptyStateContainer.setTag(null);
        setContainedBinding(this.emptyContactBinding);
        this.membersRecyclerView.setTag(null);
        this.overlayContainer.setTag(null);
        this.rootCoordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets bit 32, so the first executeBindings runs every block, including the divider
        // decoration.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared together under the lock, so a change that arrives while
        // bindings run sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MentionMembersViewModel viewModel = this.viewModel;
        boolean guideVisible;
        boolean toAllVisible;
        int emptyContactVisibility;
        int listVisibility;
        // 61 is 32|16|8|4|1. If none of these bits is set, the defaults below apply and no view
        // block runs; only the included binding is executed.
        if ((61L & dirtyFlags) != 0L) {
            // 49 is 32|16|1: guide visibility is read again when its LiveData fired, the viewModel
            // changed or everything was invalidated.
            if ((dirtyFlags & 49L) != 0L) {
                MutableLiveData guideVisibleData;
                if (viewModel != null) {
                    guideVisibleData = viewModel.getGuideVisible();
                } else {
                    guideVisibleData = null;
                }
                // Observes this LiveData as local field 0, so its later changes come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, guideVisibleData);
                // safeUnbox turns a missing viewModel, a missing LiveData or a null value into
                // false, so the overlay hides by default.
                guideVisible = ViewDataBinding.safeUnbox(guideVisibleData != null ? (Boolean) guideVisibleData.getValue() : null);
            } else {
                guideVisible = false;
            }
            // 52 is 32|16|4, the same triggers as above but for the to-all LiveData at bit 4.
            if ((dirtyFlags & 52L) != 0L) {
                MutableLiveData toAllVisibleData;
                if (viewModel != null) {
                    toAllVisibleData = viewModel.getToAllVisible();
                } else {
                    toAllVisibleData = null;
                }
                updateLiveDataRegistration(2, toAllVisibleData);
                toAllVisible = ViewDataBinding.safeUnbox(toAllVisibleData != null ? (Boolean) toAllVisibleData.getValue() : null);
            } else {
                toAllVisible = false;
            }
            // 56 is 32|16|8. The same mask guards the block that writes both visibilities further
            // down.
            long errorFlags = dirtyFlags & 56L;
            if (errorFlags != 0L) {
                MutableLiveData hasErrorData;
                if (viewModel != null) {
                    hasErrorData = viewModel.getHasError();
                } else {
                    hasErrorData = null;
                }
                updateLiveDataRegistration(3, hasErrorData);
                boolean hasError = ViewDataBinding.safeUnbox(hasErrorData != null ? (Boolean) hasErrorData.getValue() : null);
                if (errorFlags != 0L) {
                    dirtyFlags |= hasError ? 640L : 320L;
                }
                // On error the empty view is shown in place of the list
                emptyContactVisibility = 8;
                // Worked values: hasError true gives the list 8 (GONE) and the empty view 0
                // (VISIBLE); false gives the list 0 and the empty view 8.
                listVisibility = hasError ? 8 : 0;
                if (hasError) {
                    emptyContactVisibility = 0;
                }
            } else {
                // Placeholders only: the visibility block below tests the same mask, so it is
                // skipped whenever these defaults are used.
                emptyContactVisibility = 0;
                listVisibility = 0;
            }
        } else {
            guideVisible = false;
            emptyContactVisibility = 0;
            listVisibility = 0;
            toAllVisible = false;
        }
        if ((49L & dirtyFlags) != 0L) {
            // overlayContainer, the view at index 1, follows guideVisible and nothing else.
            ViewExtKt.setVisible(this.overlayContainer, guideVisible);
        }
        if ((dirtyFlags & 56L) != 0L) {
            this.emptyContactBinding.getRoot().setVisibility(emptyContactVisibility);
            this.membersRecyclerView.setVisibility(listVisibility);
        }
        // Only invalidateAll sets bit 32, so the divider decoration is added on the pass after a
        // full invalidation and not on viewModel or LiveData changes.
        if ((32L & dirtyFlags) != 0L) {
            RecyclerView recyclerView = this.membersRecyclerView;
            RecyclerViewExtKt.addDrawableDecoration(recyclerView, AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        if ((dirtyFlags & 52L) != 0L) {
            // emptyStateContainer, the index 2 view that hosts the include, follows toAllVisible,
            // apart from the included root's visibility set above.
            ViewExtKt.setVisible(this.emptyStateContainer, toAllVisible);
        }
        // Runs the included binding's pending work on every pass, even when none of this binding's
        // masks matched.
        executeBindingsOn(this.emptyContactBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emptyContactBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: earlier bits are replaced by 32, which every block in
            // executeBindings tests, so no pending work is lost.
            this.dirtyFlags = 32L;
        }
        this.emptyContactBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (MentionMembersViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        switch (localFieldId) {
            case 0: {
                MutableLiveData guideVisibleData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
            }
            case 1: {
                // Bit 2 is in none of the masks executeBindings tests; the included binding runs
                // its own pass through executeBindingsOn.
                ViewEmptyContactBinding viewEmptyContactBinding = (ViewEmptyContactBinding) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
            }
            case 2: {
                MutableLiveData toAllVisibleData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
            }
            case 3: {
                MutableLiveData hasErrorData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        flag = true;
                    }
                }
                return flag;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // LiveData observation needs a lifecycle owner, so the included binding is given the same
        // one.
        super.setLifecycleOwner(owner);
        this.emptyContactBinding.setLifecycleOwner(owner);
    }
}
