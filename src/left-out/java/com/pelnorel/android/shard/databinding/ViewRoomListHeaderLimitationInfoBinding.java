/*
 * Abstract binding with no exposed views and no observed fields, as the 0 passed to the superclass
 * shows.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewRoomListHeaderLimitationInfoBinding extends ViewDataBinding {
    public ViewRoomListHeaderLimitationInfoBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
