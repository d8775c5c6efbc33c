/*
 * Abstract holder for the contact search list layout. It exposes the included empty-search
 * binding, the compose invite view, the root RelativeLayout and the RecyclerView, all fixed at
 * construction. FragmentContactSearchListBindingImpl supplies them from its mapped array.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentContactSearchListBinding extends ViewDataBinding {
    public final ViewEmptySearchBinding emptySearchBinding;
    public final ComposeView inviteView;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public FragmentContactSearchListBinding(Object _bindingComponent, View _root
        , ViewEmptySearchBinding emptySearchBinding
        , ComposeView inviteView
        , RelativeLayout rootLayout
        , RecyclerView recyclerView
    ) {
        // The 1 matches the single local field id (0, the included binding) that the Impl's q()
        // dispatches on.
        super(1, _root, _bindingComponent);
        this.emptySearchBinding = emptySearchBinding;
        this.inviteView = inviteView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
