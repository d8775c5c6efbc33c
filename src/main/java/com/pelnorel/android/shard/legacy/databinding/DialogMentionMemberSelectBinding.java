/*
 * Declares the binding for a mention member select dialog: a button, an included empty-contact
 * binding, a RecyclerView list, a search field and a toolbar, plus a viewModel variable. The base
 * class is told of 3 observed local fields, which the Impl numbers 0 to 2.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.MentionMemberSelectViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class DialogMentionMemberSelectBinding extends ViewDataBinding {
    /**
     * Assigning this field directly marks nothing dirty; only setVariable with BR.viewModel
     * schedules a rebind.
     */
    public MentionMemberSelectViewModel viewModel;
    public final MaterialButton button;
    public final ViewEmptyContactBinding emptyContact;
    public final RecyclerView list;
    public final EditText search;
    public final Toolbar toolbar;

    public DialogMentionMemberSelectBinding(Object _bindingComponent, View _root,
            MaterialButton button, ViewEmptyContactBinding emptyContact, RecyclerView list,
            EditText search, Toolbar toolbar) {
        super(_bindingComponent, _root, 3);
        this.button = button;
        this.emptyContact = emptyContact;
        this.list = list;
        this.search = search;
        this.toolbar = toolbar;
    }
}
