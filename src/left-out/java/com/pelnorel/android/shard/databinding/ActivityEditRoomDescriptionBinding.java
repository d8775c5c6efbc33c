/*
 * Abstract data-binding base for the room-description editor. A subclass's constructor passes in
 * the three views, which are stored here as final fields for callers to reach, and the subclass
 * implements setViewModel.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.EditRoomDescriptionViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * View holder for the room-description editor, with a view model that can be set.
 */
public abstract class ActivityEditRoomDescriptionBinding extends ViewDataBinding {
  public final EditText descriptionEdit;

  public final MaterialButton saveButton;

  public final Toolbar toolbar;

  /**
   * Null until setViewModel is called.
   */
  public EditRoomDescriptionViewModel mViewModel;

  public ActivityEditRoomDescriptionBinding(Object _bindingComponent, View _root,
      EditText descriptionEdit, MaterialButton saveButton, Toolbar toolbar) {
    // The 3 is the number of local fields that ViewDataBinding sets aside for observing changes.
    super(_bindingComponent, _root, 3);
    this.descriptionEdit = descriptionEdit;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(EditRoomDescriptionViewModel viewModel);
}
