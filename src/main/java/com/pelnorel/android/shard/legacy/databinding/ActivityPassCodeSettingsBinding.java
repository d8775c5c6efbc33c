/*
 * Abstract holder for the passcode settings screen. The constructor sets two final fields once:
 * the content container and the toolbar.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityPassCodeSettingsBinding extends ViewDataBinding {
    public final FrameLayout contentsLayout;
    public final MaterialToolbar passcodeSettingsToolbar;

    public ActivityPassCodeSettingsBinding(Object _bindingComponent, View _root, FrameLayout contentsLayout, MaterialToolbar passcodeSettingsToolbar) {
        // The count 0 reserves no observed fields, so the subclass has nothing to watch.
        super(_bindingComponent, _root, 0);
        this.contentsLayout = contentsLayout;
        this.passcodeSettingsToolbar = passcodeSettingsToolbar;
    }
}
