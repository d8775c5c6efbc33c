package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the map screen. mapSetLocationLayout is typed as plain View, so only View methods are
 * reachable without a cast.
 */
public abstract class ActivityMapsBinding extends ViewDataBinding {
    public final TextView addressText;
    public final FloatingActionButton mapFab;
    public final TextView mapSetLocation;
    public final View mapSetLocationLayout;
    public final Toolbar toolbar;

    /**
     * addressText and mapSetLocation are both TextView. Passing them in swapped order still
     * compiles.
     */
    public ActivityMapsBinding(Object _bindingComponent, View _root, TextView addressText, FloatingActionButton mapFab, TextView mapSetLocation, View mapSetLocationLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.addressText = addressText;
        this.mapFab = mapFab;
        this.mapSetLocation = mapSetLocation;
        this.mapSetLocationLayout = mapSetLocationLayout;
        this.toolbar = toolbar;
    }
}
