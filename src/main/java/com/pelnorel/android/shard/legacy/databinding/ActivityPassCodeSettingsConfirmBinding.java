/*
 * Abstract holder for the passcode confirmation screen. The constructor sets two final fields
 * once: the content container and the toolbar.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPassCodeSettingsConfirmBinding extends ViewDataBinding {
    public final FrameLayout contentsLayout;
    public final Toolbar passcodeConfirmToolbar;

    /**
     * Here the root view comes first and the binding component last, with no observed fields
     * reserved.
     */
    public ActivityPassCodeSettingsConfirmBinding(View rootView, FrameLayout contentsLayout, Toolbar passcodeConfirmToolbar, Object bindingComponent) {
        super(bindingComponent, rootView, 0);
        this.contentsLayout = contentsLayout;
        this.passcodeConfirmToolbar = passcodeConfirmToolbar;
    }
}
