package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the profile header: two Flow helpers and a separator, with no variables.
 */
public abstract class MyProfileHeaderBinding extends ViewDataBinding {
    public final Flow pelnorelIdFlow;
    public final Flow myChatFlow;
    public final View separator;

    public MyProfileHeaderBinding(Object _bindingComponent, View _root
        , Flow pelnorelIdFlow
        , Flow myChatFlow
        , View separator
    ) {
        // Zero local fields; the Impl observes nothing.
        super(_bindingComponent, _root, 0);
        this.pelnorelIdFlow = pelnorelIdFlow;
        this.myChatFlow = myChatFlow;
        this.separator = separator;
    }
}
