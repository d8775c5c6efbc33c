/*
 * Abstract holder for the file-list screen: it keeps the included empty-state binding, the
 * RecyclerView, the toolbar and the FileListViewModel that ActivityFileListBindingImpl reads on
 * each rebind.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.FileListViewModel;

public abstract class ActivityFileListBinding extends ViewDataBinding {
  public final ViewEmptyFileBinding emptyFileBinding;

  public final RecyclerView fileList;

  public final Toolbar toolbar;

  public FileListViewModel mViewModel;

  public ActivityFileListBinding(Object _bindingComponent, View _root,
      ViewEmptyFileBinding emptyFileBinding, RecyclerView fileList, Toolbar toolbar) {
    // 2 is the number of observable slots: in the implementation, slot 0 is the isEmpty LiveData
    // and slot 1 is the included emptyFileBinding.
    super(_bindingComponent, _root, 2);
    this.emptyFileBinding = emptyFileBinding;
    this.fileList = fileList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(FileListViewModel viewModel);
}
