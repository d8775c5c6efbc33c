/*
 * Typed holder for the contact search list: the included empty-search binding, an invite
 * ComposeView, the root layout and the result list.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentContactSearchListBinding extends ViewDataBinding {
    public final ViewEmptySearchBinding emptySearchBinding;
    public final ComposeView contactSearchListInviteView;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    public FragmentContactSearchListBinding(Object _bindingComponent, View _root, ViewEmptySearchBinding emptySearchBinding, ComposeView contactSearchListInviteView, RelativeLayout rootLayout, RecyclerView recyclerView) {
        // The 1 reserves one local observable field, which the subclass uses as field 0 for the
        // empty-search include.
        super(_bindingComponent, _root, 1);
        this.emptySearchBinding = emptySearchBinding;
        this.contactSearchListInviteView = contactSearchListInviteView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
