/*
 * Abstract holder exposing one RecyclerView as the final field recyclerView, with root and binding
 * component forwarded to the superclass after a leading 0.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReactionUserListBinding extends ViewDataBinding {

    public static final int unboundFlag = 0;
    
    public final RecyclerView recyclerView;
  
    public ReactionUserListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(0, _root, _bindingComponent);
        this.recyclerView = recyclerView;
    }
}
