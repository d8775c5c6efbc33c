/*
 * Abstract holder for a user profile header. It keeps the header TextView and the LinearLayout as
 * public final fields, set once by UserProfileHeaderBindingImpl.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserProfileHeaderBinding extends ViewDataBinding {
    public static final int ZERO;
    public final android.widget.TextView profileHeaderText;
    public final android.widget.LinearLayout userProfileHeaderLayout;

    static {
        ZERO = 0;
    }

    /**
     * The text comes before the layout, matching slots 2 and 0 in the subclass.
     */
    public UserProfileHeaderBinding(Object _bindingComponent, View _root
        , android.widget.TextView profileHeaderText
        , android.widget.LinearLayout userProfileHeaderLayout
    ) {
        super(0, _root, _bindingComponent);
        this.profileHeaderText = profileHeaderText;
        this.userProfileHeaderLayout = userProfileHeaderLayout;
    }

}
