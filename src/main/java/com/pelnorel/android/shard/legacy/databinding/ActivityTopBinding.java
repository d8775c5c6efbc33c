/*
 * Declares the typed view references for the top screen's layout, along with a public viewModel
 * slot that the implementation fills through setVariable. The constructor only stores the views it
 * is handed.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.TopViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityTopBinding extends ViewDataBinding {

    /**
     * Not final: assigned after construction when setVariable receives BR.viewModel, and null
     * until then.
     */
    public TopViewModel viewModel;
    public final TextView topTextView;
    public final AppBarLayout topAppBar;
    public final BottomNavigationView topBottomNavigation;
    public final FrameLayout topContentFrame;
    public final ViewProgressFullScreenBinding topLoginLayout;
    public final Spinner topSpinner;
    public final Toolbar topToolbar;

    public ActivityTopBinding(Object _bindingComponent, View _root, TextView topTextView, AppBarLayout topAppBar, BottomNavigationView topBottomNavigation, FrameLayout topContentFrame, ViewProgressFullScreenBinding topLoginLayout, Spinner topSpinner, Toolbar topToolbar) {
        // Local field count 2 gives the subclass observer slots 0 and 1, which its onFieldChange
        // switch handles.
        super(_bindingComponent, _root, 2);
        this.topTextView = topTextView;
        this.topAppBar = topAppBar;
        this.topBottomNavigation = topBottomNavigation;
        this.topContentFrame = topContentFrame;
        this.topLoginLayout = topLoginLayout;
        this.topSpinner = topSpinner;
        this.topToolbar = topToolbar;
    }

}
