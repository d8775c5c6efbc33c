/*
 * Abstract holder for the media picker screen. The constructor sets three final fields once: the
 * empty-state group, the grid and the toolbar.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * pickerEmptyLayout is a ConstraintLayout Group. Its visibility applies to every view the group
 * references.
 */
public abstract class ActivityMediaPickerBinding extends ViewDataBinding {
    public final Group pickerEmptyLayout;
    public final GridView pickerGridView;
    public final Toolbar toolbar;

    public ActivityMediaPickerBinding(Object _bindingComponent, View _root, Group pickerEmptyLayout, GridView pickerGridView, Toolbar toolbar) {
        // The count 0 reserves no observed fields, so nothing in this layout is watched for
        // changes.
        super(_bindingComponent, _root, 0);
        this.pickerEmptyLayout = pickerEmptyLayout;
        this.pickerGridView = pickerGridView;
        this.toolbar = toolbar;
    }
}
