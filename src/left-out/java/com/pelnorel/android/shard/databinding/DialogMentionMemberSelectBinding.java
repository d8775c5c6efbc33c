/*
 * Holds references to the mention member picker's views together with the
 * MentionMemberSelectViewModel they are bound to. The views are the action button, the search
 * field, the member RecyclerView, the toolbar and the binding of an included empty-state layout.
 * The subclass fills the view fields once in its constructor. viewModel starts as null and is set
 * through setViewModel, which triggers a rebind.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.MentionMemberSelectViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class DialogMentionMemberSelectBinding extends ViewDataBinding {

    public MentionMemberSelectViewModel viewModel;

    public final MaterialButton actionButton;

    public final ViewEmptyContactBinding emptyContactLayout;

    public final RecyclerView memberList;

    public final EditText searchEditText;

    public final Toolbar toolbar;

    public DialogMentionMemberSelectBinding(Object _bindingComponent, View _root
        , MaterialButton actionButton
        , ViewEmptyContactBinding emptyContactLayout
        , RecyclerView memberList
        , EditText searchEditText
        , Toolbar toolbar
    ) {
        // The 3 matches the local field ids 0, 1 and 2 that the subclass's q switches on.
        super(3, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.emptyContactLayout = emptyContactLayout;
        this.memberList = memberList;
        this.searchEditText = searchEditText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MentionMemberSelectViewModel viewModel);
}
