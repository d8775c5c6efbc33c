/*
 * Abstract binding for the profile header that exposes two Flow helpers and a separator view; it
 * holds no variables and observes no fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

public abstract class MyProfileHeaderBinding extends ViewDataBinding {
    public final Flow myProfileMyChat;
    public final Flow profileSharePelnorelId;
    public final View profileShareSeparator;

    public MyProfileHeaderBinding(Object _bindingComponent, View _root
        , Flow myProfileMyChat
        , Flow profileSharePelnorelId
        , View profileShareSeparator
    ) {
        // Zero local fields, so nothing is registered or observed.
        super(_bindingComponent, _root, 0);
        this.myProfileMyChat = myProfileMyChat;
        this.profileSharePelnorelId = profileSharePelnorelId;
        this.profileShareSeparator = profileShareSeparator;
    }
}
