/*
 * Abstract holder for a contact list view. It keeps a ComposeView, a ConstraintLayout, a
 * RecyclerView and a nested ViewEmptyContactBinding as public final fields. It also has a
 * ContactFragmentViewModel field that subclasses supply through setViewModel. It passes 2 to the
 * ViewDataBinding constructor, where the sibling holders pass 0.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewContactListBinding extends ViewDataBinding {
    public static final int ZERO;
    public final androidx.compose.ui.platform.ComposeView contactComposeListView;
    public final ViewEmptyContactBinding contactEmptyLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contactLayout;
    public final androidx.recyclerview.widget.RecyclerView contactList;
    /**
     * This is the only non-final field, and the constructor leaves it null.
     */
    public com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel mViewModel;

    static {
        ZERO = 0;
    }

    /**
     * contactEmptyLayout comes last here, though it is the second field declared, so callers must
     * pass the nested binding after the RecyclerView.
     */
    public ViewContactListBinding(Object _bindingComponent, View _root
        , androidx.compose.ui.platform.ComposeView contactComposeListView
        , androidx.constraintlayout.widget.ConstraintLayout contactLayout
        , androidx.recyclerview.widget.RecyclerView contactList
        , ViewEmptyContactBinding contactEmptyLayout
    ) {
        super(2, _root, _bindingComponent);
        this.contactComposeListView = contactComposeListView;
        this.contactLayout = contactLayout;
        this.contactList = contactList;
        this.contactEmptyLayout = contactEmptyLayout;
    }

    /**
     * Abstract here, so each concrete subclass decides how the view model is stored and applied.
     */
    public abstract void setViewModel(com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel viewModel);

}
