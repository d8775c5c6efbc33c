/*
 * Declares the file-list screen's bound views (an included empty-file layout, a recycler view and
 * a toolbar) plus the FileListViewModel they show. The 2 passed to super reserves observer slots 0
 * and 1, which the subclass uses for the model's isLoading LiveData and the included layout.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.FileListViewModel;

public abstract class ActivityFileListBinding extends ViewDataBinding {

    public final ViewEmptyFileBinding emptyFileLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public FileListViewModel viewModel;

    public ActivityFileListBinding(Object _bindingComponent, View _root, ViewEmptyFileBinding emptyFileLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, 2);
        this.emptyFileLayout = emptyFileLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
