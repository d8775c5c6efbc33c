/*
 * Binds the contact list layout to a view model's UI state flow and picks which of three areas is
 * visible: the ComposeView, the RecyclerView or the included empty-contact layout. The constructor
 * maps the inflated views, then invalidateAll() sets 0x8 and requests a rebind. Each
 * executeBindings() pass copies and clears dirtyFlags, reads the flow, registers it in observed
 * slot 1, and turns the ViewState subtype into visibilities. A flow change sets 0x2 through
 * onFieldChange(), and setting the view model through setVariable() starts a full invalidation.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.model.ContactListUiState;
import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel;

import jp.ecstudio.chatworkandroid.R;

import kotlinx.coroutines.flow.StateFlow;

/**
 * 連絡先一覧のレイアウトファイル。
 *
 */
@SuppressWarnings("deprecation")
public class ViewContactListBindingImpl extends ViewContactListBinding {

    /**
     * Describes the one include in this layout: view_empty_contact, placed under the root (index
     * 0) and stored at slot 3 of a 4-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        String[] includeLayouts = new String[] {"view_empty_contact"};
        includedLayouts.setIncludes(0, includeLayouts, new int[]{3},
                new int[]{R.layout.view_empty_contact});
    }

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param composeView composeView
     * @param constraintLayout constraintLayout
     * @param recyclerView recyclerView
     * @param emptyContactBinding emptyContactBinding
     */
    public ViewContactListBindingImpl(View root) {
        // Maps the view tree into 4 slots with the include table above and no view-id map. The
        // index of each slot fixes which cast the private constructor applies.
        this(root, ViewDataBinding.mapBindings(null, root, 4, includedLayouts, null));
    }
    /**
     * The slots are 0 for the ConstraintLayout root, 1 for the ComposeView, 2 for the RecyclerView
     * and 3 for the included binding. Base parameters follow the base constructor's order, not
     * slot order.
     */
    private ViewContactListBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ComposeView) bindings[1],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2],
                (ViewEmptyContactBinding) bindings[3]);
        // -1 marks every bit until invalidateAll() below replaces it with 0x8.
        this.dirtyFlags = -1L;
        // Clears the tags that the layout left on the bound views once mapping no longer needs
        // them.
        this.composeView.setTag(null);
        this.constraintLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Makes this binding the container of the included one.
        setContainedBinding(this.emptyContactBinding);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets 0x8 and schedules the first pass, so every guarded block in executeBindings() runs
        // once.
        invalidateAll();
    }

    /**
     * Bit 0x1 means the included binding changed, 0x2 means the UI state flow changed, and 0x8 is
     * set by invalidateAll(). executeBindings() recomputes visibilities only for bits in mask 0xe.
     */
    public long dirtyFlags;

    /**
     * The rules are: ContactsNotExisted shows composeView, ContactsExisted or SearchContactsFound
     * shows recyclerView, and SearchContactsNotFound shows the empty layout, with the other views
     * set to GONE. For example, SearchContactsFound gives recycler VISIBLE, compose GONE and empty
     * GONE. With a null view model, flow or state, all four flags stay false and all three views
     * become GONE.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // The flags are copied and cleared under the lock. A change that arrives during the rest
        // of executeBindings() sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Starts as VISIBLE and is switched to GONE below unless the state is ContactsNotExisted.
        int composeViewVisibility = View.VISIBLE;
        int emptyContactVisibility;
        int recyclerViewVisibility;

        // Read once into a local, so the whole pass works with one view model even if the field is
        // reassigned during it.
        ContactFragmentViewModel viewModel = this.viewModel;

        // Mask 0xe leaves out 0x1. With dirtyFlags 0x1 alone, 0x1 & 0xe is 0 and nothing here is
        // recomputed. After invalidateAll(), 0x8 & 0xe is 0x8 and everything is recomputed.
        if ((dirtyFlags & 0xeL) != 0) {
            StateFlow viewModelUiStateFlow = null;
            ContactListUiState uiState = null;
            boolean uiStateViewStateIsSearchContactsFound = false;
            boolean uiStateViewStateIsSearchContactsNotFound = false;
            boolean uiStateViewStateIsContactsNotExisted = false;
            boolean uiStateViewStateIsContactsExisted = false;

            if (viewModel != null) {
                // read viewModel.uiStateFlow
                viewModelUiStateFlow = viewModel.getUiStateFlow();
            }
            // Slot 1 must match case 1 in onFieldChange(), which sets 0x2 when the flow changes. The call is
            // made even when the flow is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelUiStateFlow);

            if (viewModelUiStateFlow != null) {
                uiState = (ContactListUiState) viewModelUiStateFlow.getValue();
            }

            if (uiState != null) {
                ContactListUiState.ViewState uiStateViewState = uiState.getViewState();

                uiStateViewStateIsSearchContactsNotFound = uiStateViewState instanceof ContactListUiState.ViewState.SearchContactsNotFound;

                uiStateViewStateIsContactsExisted = uiStateViewState instanceof ContactListUiState.ViewState.ContactsExisted;

                uiStateViewStateIsSearchContactsFound = uiStateViewState instanceof ContactListUiState.ViewState.SearchContactsFound;

                uiStateViewStateIsContactsNotExisted = uiStateViewState instanceof ContactListUiState.ViewState.ContactsNotExisted;
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (uiStateViewStateIsSearchContactsNotFound) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (uiStateViewStateIsContactsExisted || uiStateViewStateIsSearchContactsFound) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (uiStateViewStateIsContactsNotExisted) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The empty-contact layout is shown only for SearchContactsNotFound. Any other state,
            // or no state, gives GONE.
            emptyContactVisibility = (uiStateViewStateIsSearchContactsNotFound) ? View.VISIBLE : View.GONE;
            recyclerViewVisibility = (uiStateViewStateIsContactsExisted || uiStateViewStateIsSearchContactsFound) ? View.VISIBLE : View.GONE;
            if (!uiStateViewStateIsContactsNotExisted) {
                composeViewVisibility = View.GONE;
            }
        } else {
            emptyContactVisibility = View.VISIBLE;
            recyclerViewVisibility = View.VISIBLE;
        }
        // Views are touched only when a state-related bit was set. A pass caused by 0x1 alone
        // leaves them unchanged and only runs the included binding.
        if ((dirtyFlags & 0xeL) != 0) {
            this.composeView.setVisibility(composeViewVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.emptyContactBinding.getRoot().setVisibility(emptyContactVisibility);
        }
        // Runs whatever bits were set, so the included layout's own pending work is done in the
        // same pass.
        executeBindingsOn(emptyContactBinding);
    }

    /**
     * Pending means this binding has any dirty bit or the included binding reports pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyContactBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Also invalidates the included binding before scheduling, so both rebuild in the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // This replaces all pending bits with 0x8 rather than adding to them, so the next
                // executeBindings() runs every guarded block.
                dirtyFlags = 0x8L;
        }
        emptyContactBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts only BR.viewModel and returns false for other ids. The cast throws
     * ClassCastException for another type, while null is stored as is. It calls invalidateAll()
     * instead of setting one bit, so the included binding is reset too and the next pass
     * recomputes everything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (ContactFragmentViewModel) variable;
            invalidateAll();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Dispatches by observed slot: 0 for the included binding and 1 for the state flow. Any other
     * index returns false, which means no rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
        case 0 :
            return onChangeEmptyContactBinding((ViewEmptyContactBinding) obj, fieldId);
        case 1 :
            return onChangeViewModelUiStateFlow((StateFlow) obj, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. Other field ids set no bit and return false.
     */
    private boolean onChangeEmptyContactBinding(ViewEmptyContactBinding EmptyContactBinding, int fieldId) {
        // 0: BR._all
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the included-binding handler, but sets 0x2, which lies inside mask 0xe and so
     * recomputes visibilities.
     */
    private boolean onChangeViewModelUiStateFlow(StateFlow ViewModelUiStateFlow, int fieldId) {
        // 0: BR._all
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the included binding, so both follow one lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyContactBinding.setLifecycleOwner(lifecycleOwner);
    }
}
