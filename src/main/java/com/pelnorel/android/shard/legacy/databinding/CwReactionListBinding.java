/*
 * Base binding for a reaction list. It holds a FlexboxLayout root and the binding of an included
 * reaction-user row, and its single local field slot is used for that included binding.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class CwReactionListBinding extends ViewDataBinding {
    public final TimelineReactionUserListItemBinding userListItem;
    public final FlexboxLayout reactionFlexbox;
  public CwReactionListBinding(Object _bindingComponent, View _root, TimelineReactionUserListItemBinding userListItem,
      FlexboxLayout reactionFlexbox) {
    super(_bindingComponent, _root, 1);
    this.userListItem = userListItem;
    this.reactionFlexbox = reactionFlexbox;
  }
}
