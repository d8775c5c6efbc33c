package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the profile header: two Flow helpers and a profileShareSeparator, with no variables.
 */
public abstract class MyProfileHeaderBinding extends ViewDataBinding {
    public final Flow profileSharePelnorelId;
    public final Flow myChatFlow;
    public final View profileShareSeparator;

    public MyProfileHeaderBinding(Object _bindingComponent, View _root
        , Flow profileSharePelnorelId
        , Flow myChatFlow
        , View profileShareSeparator
    ) {
        // Zero local fields; the Impl observes nothing.
        super(_bindingComponent, _root, 0);
        this.profileSharePelnorelId = profileSharePelnorelId;
        this.myChatFlow = myChatFlow;
        this.profileShareSeparator = profileShareSeparator;
    }
}
