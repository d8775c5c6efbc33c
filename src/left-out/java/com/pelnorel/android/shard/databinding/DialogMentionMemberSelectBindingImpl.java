/*
 * Binds the mention member picker's views to MentionMemberSelectViewModel through dirty bits. q,
 * setViewModel and invalidateAll set bits; executeBindings reads and clears them, then recomputes
 * only what those bits cover. noItemDataVisible enables the action button, and isItemDataEmpty
 * swaps the member list for the included empty view. The included binding is created along with
 * this one, so invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to it.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.viewmodel.MentionMemberSelectViewModel;

import jp.ecstudio.chatworkandroid.R;

public class DialogMentionMemberSelectBindingImpl extends DialogMentionMemberSelectBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 4 of the six-slot array holds the binding of the included view_empty_contact
        // layout, which is attached under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_contact"},
            new int[] {4},
            new int[] {R.layout.view_empty_contact});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_mention_member_select_toolbar, 5);
    }

    public DialogMentionMemberSelectBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: 0 is the root, 1 the search field, 2 the member list, 3 the action button, 4
        // the included layout and 5 the toolbar found by id.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogMentionMemberSelectBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.pelnorel.android.shard.databinding.ViewEmptyContactBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Slots 1 to 3 are matched by binding tag, so their tags are reset; the toolbar at slot 5
        // is found by id.
        this.actionButton.setTag(null);
        // the included layout reports its changes to this binding
        if (this.emptyContactLayout != null) {
            this.emptyContactLayout.j = this;
        }
        this.memberList.setTag(null);
        this.searchEditText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 marks the initial bind. Every mask in executeBindings includes it, so it
                // forces every branch to run.
                mDirtyFlags = 0x10L;
        }
        // The included binding has its own state, separate from these flags, so it must be
        // invalidated as well.
        emptyContactLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyContactLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(MentionMemberSelectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x19 and 0x1c masks, so a new view model re-reads and
            // re-registers both LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        emptyContactLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // field id 0 means any property of the observed object changed
        switch (localFieldId) {
            // Each local field sets its own bit: field 0 sets 0x1, field 1 sets 0x2 and field 2
            // sets 0x4. A nonzero fieldId is ignored and returns false.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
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
        MentionMemberSelectViewModel viewModel = this.viewModel;
        boolean viewModelNoItemDataVisibleGetValue = false;
        int emptyContactVisibility = 0;
        int memberListVisibility = 0;

        // 0x1d covers every bit except 0x2. A change reported only for the included layout
        // therefore recomputes nothing here; only the final call on the included binding runs.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 covers the initial bind, a new view model or a noItemDataVisible change. For
            // example, a noItemDataVisible update sets 0x1 and enters here, while an
            // isItemDataEmpty update (0x4) skips this branch.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.noItemDataVisible
                    MutableLiveData<Boolean> viewModelNoItemDataVisible = (viewModel != null) ? viewModel.noItemDataVisible : null;
                    // Registers this LiveData under local field id 0, the id that q maps to bit
                    // 0x1.
                    updateLiveDataRegistration(0, viewModelNoItemDataVisible);
                    // read viewModel.noItemDataVisible.getValue().unbox()
                    viewModelNoItemDataVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelNoItemDataVisible != null) ? viewModelNoItemDataVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.isItemDataEmpty
                    MutableLiveData<Boolean> viewModelIsItemDataEmpty = (viewModel != null) ? viewModel.isItemDataEmpty : null;
                    // Registered under local field id 2, which q maps to bit 0x4.
                    updateLiveDataRegistration(2, viewModelIsItemDataEmpty);
                    // read viewModel.isItemDataEmpty.getValue().unbox()
                    boolean viewModelIsItemDataEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsItemDataEmpty != null) ? viewModelIsItemDataEmpty.getValue() : null);
                    if(viewModelIsItemDataEmptyGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }


                // the empty view replaces the list while there are no items
                emptyContactVisibility = ((viewModelIsItemDataEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                memberListVisibility = ((viewModelIsItemDataEmptyGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.actionButton.setEnabled(viewModelNoItemDataVisibleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.emptyContactLayout.emptyView.setVisibility(emptyContactVisibility);
            this.memberList.setVisibility(memberListVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The divider and setFullscreenInput are applied only under 0x10, meaning the initial
            // or an invalidateAll bind, not on data changes.
            com.pelnorel.android.shard.ext.RecyclerViewExtKt.setDividerItemDecoration(this.memberList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.memberList.getContext(), R.drawable.divider_material_list_h56dp), false);
            com.pelnorel.android.shard.ext.EditTextExtKt.setFullscreenInput(this.searchEditText, false);
        }
        this.emptyContactLayout.f();
    }
    // dirty flag: 0x1 noItemDataVisible, 0x2 emptyContactLayout, 0x4 isItemDataEmpty, 0x8 viewModel, 0x10 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
