/*
 * Abstract base for a reaction user list row. It keeps no view fields and only forwards the root
 * and component.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TimelineReactionUserListItemBinding extends ViewDataBinding {

    public TimelineReactionUserListItemBinding(View _root, Object _bindingComponent
    ) {
        super(0, _root, _bindingComponent);
    }

}
