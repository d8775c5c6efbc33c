/*
 * Holds the views of the sent-request list: an included empty-state binding, the root
 * RelativeLayout and a RecyclerView. It also has a non-final ContactFragmentViewModel field that
 * the Impl's setViewModel assigns.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel;

public abstract class ViewContactRequestSentListBinding extends ViewDataBinding {

    public final ViewEmptyRequestSentBinding emptyRequestSentBinding;
    public ContactFragmentViewModel viewModel;
    public final RelativeLayout rootLayout;
    public final RecyclerView requestList;

    public ViewContactRequestSentListBinding(Object bindingComponent, View view, ViewEmptyRequestSentBinding emptyRequestSentBinding, RelativeLayout rootLayout, RecyclerView requestList) {
        // The 2 matches the two indices, 0 and 1, handled by the Impl's q().
        super(2, view, bindingComponent);
        this.emptyRequestSentBinding = emptyRequestSentBinding;
        this.rootLayout = rootLayout;
        this.requestList = requestList;
    }

    public abstract void setViewModel(ContactFragmentViewModel viewModel);
}
