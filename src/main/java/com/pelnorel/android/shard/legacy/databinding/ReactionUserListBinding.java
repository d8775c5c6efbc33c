/*
 * Abstract binding that keeps the layout's RecyclerView and passes component and root to
 * ViewDataBinding with zero observable local fields, the same value as LOCAL_FIELD_COUNT.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReactionUserListBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final RecyclerView reactionUserList;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ReactionUserListBinding(Object bindingComponent, View root, RecyclerView reactionUserList) {
        super(bindingComponent, root, 0);
        this.reactionUserList = reactionUserList;
    }
}
