/*
 * Declares the binding for a multi account dialog: a ConstraintLayout held as root, a RecyclerView
 * list and a toolbar, all final. The Impl fills root from slot 0, the layout's root view, so it is
 * the same view that getRoot() returns.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogMultiAccountBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final Toolbar toolbar;

    public DialogMultiAccountBinding(Object _bindingComponent, View _root,
            ConstraintLayout root, RecyclerView list, Toolbar toolbar) {
        // 0 observed fields; the implementation's onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.list = list;
        this.toolbar = toolbar;
    }
}
