/*
 * Shows either the included empty-request layout or the request RecyclerView, based on the Boolean
 * in the view model's isRequestReceivedEmpty live data. setViewModel sets bit 4, q() sets bit 1
 * for the included binding and bit 2 for the live data, and n() resets the bits to 8. e() takes
 * and clears the bits and applies both visibilities on bit 2, 4 or 8. It adds the list divider
 * only on 8, then calls f() on the included binding.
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

public class ViewContactRequestReceivedListBindingImpl extends ViewContactRequestReceivedListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        ViewDataBinding.IncludedLayouts layouts = includedLayouts;
        // Slot 2 is the one the constructor casts to ViewEmptyRequestReceivedBinding. p() builds a
        // three-slot array with the root in 0 and the RecyclerView in 1.
        layouts.a(0, new String[]{"view_empty_request_received"}, new int[]{2}, new int[]{R.layout.view_empty_request_received});
    }

    public ViewContactRequestReceivedListBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, p(dataBindingComponent, view, 3, includedLayouts, null));
    }

    private ViewContactRequestReceivedListBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ViewEmptyRequestReceivedBinding) bindings[2], (RelativeLayout) bindings[0], (RecyclerView) bindings[1]);
        ViewDataBinding viewDataBinding = emptyRequestReceivedBinding;
        if (viewDataBinding != null) {
            viewDataBinding.j = this;
        }
        rootLayout.setTag(null);
        requestList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        boolean showEmpty;
        boolean showList;
        MutableLiveData<Boolean> mutableLiveData;
        long flags;
        // Copying and clearing under one lock keeps any bit set during the rest of e() for the
        // next run.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ContactFragmentViewModel contactFragmentViewModel = this.viewModel;
        // Bits 2 (live data), 4 (view model) and 8 (initial bind) refresh the visibilities.
        if ((flags & 14) != 0) {
            Boolean value;
            if (contactFragmentViewModel != null) {
                mutableLiveData = contactFragmentViewModel.isRequestReceivedEmpty;
            } else {
                mutableLiveData = null;
            }
            // Index 1 here is the index that q() maps to bit 2 for a MutableLiveData.
            w(1, mutableLiveData);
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
            // so a bit-1 change alone leaves both views as they were.
            showEmpty = false;
            showList = false;
        }
        if ((flags & 14) != 0) {
            ViewExtKt.setVisible(emptyRequestReceivedBinding.d, showEmpty);
            ViewExtKt.setVisible(requestList, showList);
        }
        // Only n() sets bit 8, so the divider is added on a full rebind and not on live-data or
        // view-model changes.
        if ((flags & 8) != 0) {
            RecyclerView recyclerView = requestList;
            RecyclerViewExtKt.addDivider(recyclerView, AppCompatResources.a(recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        this.emptyRequestReceivedBinding.f();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, and it is checked outside the lock.
        if (emptyRequestReceivedBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        // Overwrites rather than ORs, so any pending bits 1, 2 and 4 give way to the full-rebind
        // bit.
        synchronized (this) {
            dirtyFlags = 8L;
        }
        emptyRequestReceivedBinding.n();
        s();
    }

    /**
     * For example, q(1, 0, liveData) sets bit 2 and returns true. A non-zero i2, or an index other
     * than 0 or 1, returns false and sets nothing.
     */
    @Override
    public final boolean q(int i, int i2, Object object) {
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            MutableLiveData mutableLiveData = (MutableLiveData)object;
            if (i2 == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    z = true;
                }
            }
            return z;
        }
        ViewEmptyRequestReceivedBinding viewEmptyRequestReceivedBinding = (ViewEmptyRequestReceivedBinding)object;
        if (i2 == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void u(LifecycleOwner owner) {
        super.u(owner);
        ViewDataBinding viewDataBinding = emptyRequestReceivedBinding;
        viewDataBinding.u(owner);
    }

    @Override
    public final void setViewModel(ContactFragmentViewModel viewModel) {
        // The model is stored before bit 4 is set, so the next e() reads this model's
        // isRequestReceivedEmpty.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        b(1);
        s();
    }
}
