package com.pelnorel.android.shard.databinding;

import android.view.View;

/**
* This class holds all {@link android.view.View}s with ids in the corresponding layout
* and binds them once at construction time.
*/
public abstract class CwReactionListBinding extends androidx.databinding.ViewDataBinding {

    /**
    * The Views.
    */
    public final TimelineReactionUserListItemBinding timelineReactionItem;
    /**
     * The root of the layout, at bindings slot 0 in the Impl.
     */
    public final com.google.android.flexbox.FlexboxLayout reactionList;

    public CwReactionListBinding(Object _bindingComponent, View _root
        , TimelineReactionUserListItemBinding timelineReactionItem
        , com.google.android.flexbox.FlexboxLayout reactionList
    ) {
        // The 1, unlike the 0 in bindings without includes, matches the single local field id 0
        // that CwReactionListBindingImpl.q() handles.
        super(1, _root, _bindingComponent);
        this.timelineReactionItem = timelineReactionItem;
        this.reactionList = reactionList;
    }
}
