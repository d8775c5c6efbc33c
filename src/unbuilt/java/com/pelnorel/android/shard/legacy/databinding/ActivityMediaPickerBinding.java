package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * emptyLayout is a ConstraintLayout Group. Its visibility applies to every view the group
 * references.
 */
public abstract class ActivityMediaPickerBinding extends ViewDataBinding {
    public final Group emptyLayout;
    public final GridView gridView;
    public final Toolbar toolbar;

    public ActivityMediaPickerBinding(Object _bindingComponent, View _root, Group emptyLayout, GridView gridView, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.emptyLayout = emptyLayout;
        this.gridView = gridView;
        this.toolbar = toolbar;
    }
}
