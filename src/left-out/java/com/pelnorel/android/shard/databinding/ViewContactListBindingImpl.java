/*
 * Shows one of three views according to the type of the view state in a ContactFragmentViewModel's
 * contactListUiState flow: a ComposeView, a RecyclerView or an included empty-contact layout.
 * Changes are recorded as bits in dirtyFlags. setViewModel sets 4, q() sets 1 or 2 when an
 * observed object reports, and n() resets the bits to 8. e() takes and clears the bits under the
 * lock and recomputes the visibilities on bit 2, 4 or 8. It adds the list divider only on bit 8,
 * and ends by calling f() on the included binding.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.model.ContactListUiState;
import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel;

import jp.ecstudio.chatworkandroid.R;

import kotlinx.coroutines.flow.StateFlow;

public class ViewContactListBindingImpl extends ViewContactListBinding {

    /**
     * The 3 registered in the static block is the slot the constructor casts to
     * ViewEmptyContactBinding, and 4 is the array size given to p().
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Starts with every bit set, and the n() call that ends the constructor replaces it with 8. It
     * is accessed only inside synchronized (this).
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        ViewDataBinding.IncludedLayouts layouts = includedLayouts;
        layouts.a(0, new String[]{"view_empty_contact"}, new int[]{3}, new int[]{R.layout.view_empty_contact});
    }

    public ViewContactListBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, p(dataBindingComponent, view, 4, includedLayouts, null));
    }

    private ViewContactListBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ComposeView) bindings[1], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2], (ViewEmptyContactBinding) bindings[3]);
        contactComposeListView.setTag(null);
        contactLayout.setTag(null);
        contactList.setTag(null);
        ViewDataBinding viewDataBinding = contactEmptyLayout;
        if (viewDataBinding != null) {
            viewDataBinding.j = this;
        }
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        int listVisibility;
        int composeViewVisibility;
        int emptyVisibility;
        long flags;
        // Copying and clearing in one locked step keeps any bit set later during e() pending for
        // the next run instead of losing it.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactFragmentViewModel contactFragmentViewModel = this.mViewModel;
        // Bits 2 (ui state), 4 (view model) and 8 (initial bind) refresh the visibilities.
        if ((flags & 14) != 0) {
            StateFlow<ContactListUiState> stateFlow;
            ContactListUiState uiState;
            boolean contactsNotExisted;
            boolean searchContactsNotFound;
            if (contactFragmentViewModel != null) {
                stateFlow = contactFragmentViewModel.contactListUiState;
            } else {
                stateFlow = null;
            }
            // Stays 1 only for a ContactsExisted or SearchContactsFound state, and any other state
            // or a null one leaves 0.
            int contactsFound = 1;
            ViewDataBindingKtx.a(this, 1, stateFlow);
            if (stateFlow != null) {
                uiState = stateFlow.getValue();
            } else {
                uiState = null;
            }
            // Example: SearchContactsNotFound gives contactsNotExisted false,
            // searchContactsNotFound true and contactsFound 0. The compose view and list then get
            // 8 (GONE) and the empty layout 0 (VISIBLE), while ContactsNotExisted shows only the
            // compose view.
            if (uiState != null) {
                ContactListUiState.ViewState viewState = uiState.viewState;
                contactsNotExisted = viewState instanceof ContactListUiState.ViewState.ContactsNotExisted;
                searchContactsNotFound = viewState instanceof ContactListUiState.ViewState.SearchContactsNotFound;
                if (!(viewState instanceof ContactListUiState.ViewState.ContactsExisted)) {
                    if (!(viewState instanceof ContactListUiState.ViewState.SearchContactsFound)) {
                        contactsFound = 0;
                    }
                }
            } else {
                // With no model or no state, all three flags are false, so all three views end up
                // GONE.
                contactsNotExisted = false;
                contactsFound = 0;
                searchContactsNotFound = false;
            }
            if ((flags & 14) != 0) {
                if (contactsNotExisted) {
                    flags |= 512;
                } else {
                    flags |= 256;
                }
            }
            if ((flags & 14) != 0) {
                if (searchContactsNotFound) {
                    flags |= 32;
                } else {
                    flags |= 16;
                }
            }
            if ((flags & 14) != 0) {
                if (contactsFound != 0) {
                    flags |= 128;
                } else {
                    flags |= 64;
                }
            }
            if (contactsNotExisted) {
                composeViewVisibility = 0;
            } else {
                composeViewVisibility = 8;
            }
            if (searchContactsNotFound) {
                emptyVisibility = 0;
            } else {
                emptyVisibility = 8;
            }
            listVisibility = contactsFound != 0 ? 0 : 8;
        } else {
            // These values are never applied, because the check below uses the same mask, so a
            // bit-1 change alone leaves every visibility as it was.
            listVisibility = 0;
            composeViewVisibility = 0;
            emptyVisibility = 0;
        }
        if ((14 & flags) != 0) {
            contactComposeListView.setVisibility(composeViewVisibility);
            contactList.setVisibility(listVisibility);
            contactEmptyLayout.d.setVisibility(emptyVisibility);
        }
        // Only n() sets bit 8, so the divider is added on a full rebind and not on state or
        // view-model changes.
        if ((flags & 8) != 0) {
            RecyclerView recyclerView = contactList;
            RecyclerViewExtKt.addDivider(recyclerView, AppCompatResources.a(recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        this.contactEmptyLayout.f();
    }

    /**
     * Returns true if this binding has any pending bit or the included binding's l() is true, and
     * the child is checked outside the lock.
     */
    @Override
    public final boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contactEmptyLayout.l()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites with 8, dropping any pending bits 1, 2 and 4, then calls n() on the included
     * binding and finally s().
     */
    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.contactEmptyLayout.n();
        s();
    }

    /**
     * Index 0 (the included binding) sets bit 1 and index 1 (the state flow) sets bit 2, each only
     * when i2 is 0. For example, q(1, 0, flow) returns true and the next e() recomputes
     * visibilities, while any other i or i2 returns false and sets nothing.
     */
    @Override
    public final boolean q(int i, int i2, Object object) {
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            StateFlow stateFlow = (StateFlow)object;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    z = true;
                }
            }
            return z;
        }
        ViewEmptyContactBinding viewEmptyContactBinding = (ViewEmptyContactBinding)object;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                z = true;
            }
        }
        return z;
    }

    /**
     * Hands the same owner on to the included binding after this one.
     */
    @Override
    public final void u(LifecycleOwner owner) {
        super.u(owner);
        ViewDataBinding viewDataBinding = contactEmptyLayout;
        viewDataBinding.u(owner);
    }

    /**
     * The model is stored before bit 4 is set so that the next e() reads this model's flow, and
     * b(1) and s() follow.
     */
    @Override
    public final void setViewModel(ContactFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        b(1);
        s();
    }
}
