/*
 * Abstract binding without view fields, passing root and component to the superclass after a
 * leading 0.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileOpenRangePopupBinding extends ViewDataBinding {
  
    public ProfileOpenRangePopupBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }
}
