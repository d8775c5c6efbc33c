/*
 * Holds the multi-account dialog's root ConstraintLayout, its account RecyclerView and its toolbar
 * as final fields. The subclass constructor sets them once from views it finds in the inflated
 * layout; rootLayout is the root view itself.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogMultiAccountBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView accountList;

    public final Toolbar toolbar;

    public DialogMultiAccountBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout
        , RecyclerView accountList
        , Toolbar toolbar
    ) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.accountList = accountList;
        this.toolbar = toolbar;
    }
}
