package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the map screen. setLocationLayout is typed as plain View, so only View methods are
 * reachable without a cast.
 */
public abstract class ActivityMapsBinding extends ViewDataBinding {
    public final TextView addressText;
    public final FloatingActionButton fab;
    public final TextView setLocationText;
    public final View setLocationLayout;
    public final Toolbar toolbar;

    /**
     * addressText and setLocationText are both TextView. Passing them in swapped order still
     * compiles.
     */
    public ActivityMapsBinding(Object _bindingComponent, View _root, TextView addressText, FloatingActionButton fab, TextView setLocationText, View setLocationLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.addressText = addressText;
        this.fab = fab;
        this.setLocationText = setLocationText;
        this.setLocationLayout = setLocationLayout;
        this.toolbar = toolbar;
    }
}
