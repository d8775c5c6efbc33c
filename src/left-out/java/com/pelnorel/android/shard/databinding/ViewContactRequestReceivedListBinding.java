/*
 * Holds the views of the received-request list: an included empty-state binding, the root
 * RelativeLayout and a RecyclerView. It also has a non-final ContactFragmentViewModel field that
 * the Impl's setViewModel assigns.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel;

public abstract class ViewContactRequestReceivedListBinding extends ViewDataBinding {

    public final ViewEmptyRequestReceivedBinding emptyRequestReceivedBinding;
    public ContactFragmentViewModel viewModel;
    public final RelativeLayout rootLayout;
    public final RecyclerView requestList;

    public ViewContactRequestReceivedListBinding(Object bindingComponent, View view, ViewEmptyRequestReceivedBinding emptyRequestReceivedBinding, RelativeLayout rootLayout, RecyclerView requestList) {
        // The 2 passed to super matches the two observed indices, 0 and 1, that the Impl's q()
        // handles.
        super(2, view, bindingComponent);
        this.emptyRequestReceivedBinding = emptyRequestReceivedBinding;
        this.rootLayout = rootLayout;
        this.requestList = requestList;
    }

    public abstract void setViewModel(ContactFragmentViewModel viewModel);
}
