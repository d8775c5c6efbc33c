/*
 * Binds the mention member picker to MentionMembersViewModel and includes view_empty_contact as a
 * nested binding. Two LiveData values drive the views: isSearch switches between the empty view
 * and the members list, and canSearch controls the search button container. The mDirtyFlags bits
 * are 0x1 for a nested binding change, 0x2 for an isSearch change, 0x4 for a canSearch change, 0x8
 * for a new view model and 0x10 for a full reset by n(). e() reads and clears them under the lock,
 * updates only the views whose inputs are flagged, and always ends by calling the nested binding's
 * f().
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.MentionMembersViewModel;

import jp.ecstudio.chatworkandroid.R;

public class FragmentMentionMembersBindingImpl extends FragmentMentionMembersBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root coordinator) includes view_empty_contact, whose binding lands in slot
        // 3. The search area and search button come from ids into slots 4 and 5, giving six slots
        // in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_contact"},
            new int[] {3},
            new int[] {R.layout.view_empty_contact});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mention_members_search_area, 4);
        sViewsWithIds.put(R.id.mention_members_search_button, 5);
    }

    public FragmentMentionMembersBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMentionMembersBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ViewEmptyContactBinding) bindings[3]
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            );
        ImageButton searchButton = (ImageButton) bindings[5];
        ViewDataBinding emptyContactBinding = this.emptyContactBinding;
        if (emptyContactBinding != null) {
            // mark the included layout as contained in this binding
            emptyContactBinding.j = this;
        }
        this.membersList.setTag(null);
        this.searchButtonContainer.setTag(null);
        this.rootCoordinator.setTag(null);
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
        MentionMembersViewModel viewModel = mViewModel;
        int emptyViewVisibility;
        int membersListVisibility;
        boolean canSearchValue;
        // The mask 0x1e covers every bit except 0x1. A change reported only by the included
        // binding therefore reads no LiveData and skips every setter, reaching just the nested f()
        // call.
        if ((dirtyFlags & 0x1eL) != 0) {
            // The mask 0x1a stands for an isSearch change, a new model or a reset. Each of these
            // re-reads isSearch and re-registers it under local field id 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<Boolean> isSearch;
                if (viewModel != null) {
                    isSearch = viewModel.isSearch;
                } else {
                    isSearch = null;
                }
                updateLiveDataRegistration(1, isSearch);
                // safeUnbox turns a null value into false. With no model, the list is therefore
                // shown and the empty view hidden.
                boolean isSearchValue = ViewDataBinding.safeUnbox(isSearch != null ? isSearch.d() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (isSearchValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // For example, isSearch true makes the empty view VISIBLE and the list GONE, and
                // false does the reverse. Exactly one of the two is visible.
                emptyViewVisibility = isSearchValue ? View.VISIBLE : View.GONE;
                membersListVisibility = isSearchValue ? View.GONE : View.VISIBLE;
            } else {
                emptyViewVisibility = 0;
                membersListVisibility = 0;
            }
            // The mask 0x1c stands for a canSearch change, a new model or a reset. canSearch is
            // re-registered under local field id 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<Boolean> canSearch;
                if (viewModel != null) {
                    canSearch = viewModel.canSearch;
                } else {
                    canSearch = null;
                }
                updateLiveDataRegistration(2, canSearch);
                canSearchValue = ViewDataBinding.safeUnbox(canSearch != null ? canSearch.d() : null);
            } else {
                canSearchValue = false;
            }
        } else {
            canSearchValue = false;
            emptyViewVisibility = 0;
            membersListVisibility = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.emptyContactBinding.d.setVisibility(emptyViewVisibility);
            this.membersList.setVisibility(membersListVisibility);
        }
        // Only n() sets bit 0x10, so the divider is attached once per full reset and not on each
        // LiveData change.
        if ((dirtyFlags & 0x10L) != 0) {
            RecyclerView membersList = this.membersList;
            RecyclerViewExtKt.setDivider(membersList, AppCompatResources.a(membersList.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // canSearchValue is false when the model or its value is missing. The flag check
            // applies it only on passes where it was computed.
            ViewExtKt.setVisible(this.searchButtonContainer, canSearchValue);
        }
        this.emptyContactBinding.f();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because e() ends with its
        // f() call.
        if (emptyContactBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            // Assignment replaces the all-ones start value with 0x10. Because 0x10 lies in both
            // 0x1a and 0x1c, e() recomputes everything.
            mDirtyFlags = 0x10L;
        }
        emptyContactBinding.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        switch (localFieldId) {
        case 0 :
            return onChangeEmptyContactBinding((ViewEmptyContactBinding) variable, fieldId);
        case 1 :
            return onChangeIsSearch((MutableLiveData) variable, fieldId);
        case 2 :
            return onChangeCanSearch((MutableLiveData) variable, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its own bit and returns true only for fieldId 0. Any other field
     * id is ignored and returns false.
     */
    private boolean onChangeEmptyContactBinding(ViewEmptyContactBinding emptyContactBinding, int fieldId) {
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
    private boolean onChangeIsSearch(MutableLiveData isSearch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCanSearch(MutableLiveData canSearch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyContactBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(MentionMembersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 lies in both the 0x1a and 0x1c masks, so a new model re-reads and
            // re-registers both LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        s();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
