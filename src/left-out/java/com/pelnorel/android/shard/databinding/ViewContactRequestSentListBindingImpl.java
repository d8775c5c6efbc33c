/*
 * Shows either the included empty-request layout or the request RecyclerView, based on the Boolean
 * in the view model's isRequestSentEmpty live data. setViewModel sets bit 4, q() sets bit 1 for
 * the live data and bit 2 for the included binding, and n() resets the bits to 8. e() takes and
 * clears the bits and applies both visibilities on bit 1, 4 or 8. It adds the list divider only on
 * 8, then calls f() on the included binding.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel;

import jp.ecstudio.chatworkandroid.R;

public class ViewContactRequestSentListBindingImpl extends ViewContactRequestSentListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public long dirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = layouts;
        // Slot 2 is the one the constructor casts to ViewEmptyRequestSentBinding. p() builds a
        // three-slot array with the root in 0 and the RecyclerView in 1.
        layouts.a(0, new String[]{"view_empty_request_sent"}, new int[]{2}, new int[]{R.layout.view_empty_request_sent});
    }

    public ViewContactRequestSentListBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, p(dataBindingComponent, view, 3, includedLayouts, null));
    }

    private ViewContactRequestSentListBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ViewEmptyRequestSentBinding) bindings[2], (RelativeLayout) bindings[0], (RecyclerView) bindings[1]);
        ViewDataBinding viewDataBinding = this.emptyRequestSentBinding;
        if (viewDataBinding != null) {
            viewDataBinding.j = this;
        }
        this.rootLayout.setTag(null);
        this.requestList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        boolean showEmpty;
        boolean showList;
        MutableLiveData<Boolean> mutableLiveData;
        long flags;
        // Taking and clearing the bits in one locked step keeps any bit set later during e()
        // pending for the next run.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactFragmentViewModel contactFragmentViewModel = this.viewModel;
        // Bits 1 (live data), 4 (view model) and 8 (initial bind) refresh the visibilities.
        if ((flags & 13) != 0) {
            Boolean value;
            if (contactFragmentViewModel != null) {
                mutableLiveData = contactFragmentViewModel.isRequestSentEmpty;
            } else {
                mutableLiveData = null;
            }
            // Index 0 here is the index that q() maps to bit 1 for a MutableLiveData, whereas the
            // received list uses index 1 and bit 2.
            w(0, mutableLiveData);
            if (mutableLiveData != null) {
                value = mutableLiveData.d();
            } else {
                value = null;
            }
            showEmpty = ViewDataBinding.t(value);
            // The list's input is the negation of the empty flag, so the two views get opposite
            // values, and with a null model the value read is null.
            showList = ViewDataBinding.t(!showEmpty);
        } else {
            // These values are never applied, because the same mask guards the setVisible calls,
            // so a change in the included binding (bit 2) alone leaves both views as they were.
            showEmpty = false;
            showList = false;
        }
        if ((flags & 13) != 0) {
            ViewExtKt.setVisible(this.emptyRequestSentBinding.d, showEmpty);
            ViewExtKt.setVisible(this.requestList, showList);
        }
        // Only n() sets bit 8, so the divider is added on a full rebind and not on live-data or
        // view-model changes.
        if ((flags & 8) != 0) {
            RecyclerView recyclerView = this.requestList;
            RecyclerViewExtKt.addDivider(recyclerView, AppCompatResources.a(recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        this.emptyRequestSentBinding.f();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, and it is checked outside the lock.
        if (this.emptyRequestSentBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending bits 1, 2 and 4 give way to the
            // full-rebind bit.
            this.dirtyFlags = 8;
        }
        this.emptyRequestSentBinding.n();
        s();
    }

    /**
     * For example, q(0, 0, liveData) sets bit 1 and returns true, while q(1, 0, child) sets bit 2.
     * A non-zero i2, or any other index, returns false and sets nothing.
     */
    @Override
    public final boolean q(int i, int i2, Object obj) {
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            ViewEmptyRequestSentBinding viewEmptyRequestSentBinding = (ViewEmptyRequestSentBinding)obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        }
        MutableLiveData mutableLiveData = (MutableLiveData)obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void u(LifecycleOwner owner) {
        super.u(owner);
        ViewDataBinding viewDataBinding = this.emptyRequestSentBinding;
        viewDataBinding.u(owner);
    }

    @Override
    public final void setViewModel(ContactFragmentViewModel viewModel) {
        // The model is stored before bit 4 is set, so the next e() reads this model's
        // isRequestSentEmpty.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        b(1);
        s();
    }
}
