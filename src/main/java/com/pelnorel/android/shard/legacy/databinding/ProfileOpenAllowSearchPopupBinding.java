/*
 * Abstract binding with no views; its constructor takes the local field count as an argument and
 * forwards it, reordered, to ViewDataBinding.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileOpenAllowSearchPopupBinding extends ViewDataBinding {
    public ProfileOpenAllowSearchPopupBinding(int _localFieldCount, View _root, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
