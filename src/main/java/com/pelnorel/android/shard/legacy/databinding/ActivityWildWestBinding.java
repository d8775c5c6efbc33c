/*
 * Base binding for the wild-west screen. It holds no view references and only forwards the root,
 * the component and the local field count to ViewDataBinding.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWildWestBinding extends ViewDataBinding {

    public ActivityWildWestBinding(int _localFieldCount, View _root, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
