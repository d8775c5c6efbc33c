/*
 * Declares the map screen's binding. It holds the address and set-location texts, the floating
 * action button, the set-location container and the toolbar, each set once by the constructor from
 * views the subclass finds.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityMapsBinding extends ViewDataBinding {
  public final TextView mapAddress;

  public final FloatingActionButton mapFab;

  public final TextView mapSetLocation;

  public final View mapSetLocationLayout;

  public final Toolbar mapToolbar;

  public ActivityMapsBinding(Object _bindingComponent, View _root,
      TextView mapAddress, FloatingActionButton mapFab, TextView mapSetLocation,
      View mapSetLocationLayout, Toolbar mapToolbar) {
    // Passes 0 as the first argument, which matches the subclass, whose q accepts no field
    // changes.
    super(0, _root, _bindingComponent);
    this.mapAddress = mapAddress;
    this.mapFab = mapFab;
    this.mapSetLocation = mapSetLocation;
    this.mapSetLocationLayout = mapSetLocationLayout;
    this.mapToolbar = mapToolbar;
  }
}
