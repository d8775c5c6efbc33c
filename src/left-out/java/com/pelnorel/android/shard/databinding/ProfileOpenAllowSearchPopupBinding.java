/*
 * Abstract binding with no view fields; it only passes root and component to the superclass after
 * a leading 0.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileOpenAllowSearchPopupBinding extends ViewDataBinding {
  
    public ProfileOpenAllowSearchPopupBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }
}
