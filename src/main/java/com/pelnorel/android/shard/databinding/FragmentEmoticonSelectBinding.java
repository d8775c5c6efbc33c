/*
 * Abstract holder for the emoticon picker layout, exposing only its RecyclerView, which
 * FragmentEmoticonSelectBindingImpl supplies.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEmoticonSelectBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public FragmentEmoticonSelectBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
    ) {
        // The trailing 0 is the library's local field count, so nothing is observed.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
