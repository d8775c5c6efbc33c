/*
 * Holds the views of a room selection dialog: the included empty search binding, a RecyclerView, a
 * Toolbar and the root LinearLayout. It also holds a mutable viewModel slot that the subclass
 * fills from setVariable.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.SelectRoomDialogViewModel;

public abstract class DialogSelectRoomBinding extends ViewDataBinding {

    /**
     * Not final, because DialogSelectRoomBindingImpl replaces it on each setVariable call with the
     * viewModel id. It may be left null.
     */
    public SelectRoomDialogViewModel viewModel;
    public final ViewEmptySearchBinding emptySearch;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final LinearLayout appBarLayout;

    public DialogSelectRoomBinding(Object bindingComponent, View root
        , ViewEmptySearchBinding emptySearch, RecyclerView recyclerView, Toolbar toolbar, LinearLayout appBarLayout) {
        // Passes 2 where the other bindings here pass 0. DialogSelectRoomBindingImpl handles local
        // field ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        this.emptySearch = emptySearch;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
    }
}
