/*
 * Declares the view fields and view-model slot for the room info edit screen, and leaves
 * setViewModel and the refresh logic to a subclass. Its thirteen view fields are final and set
 * once by the constructor. The constructor's parameter order is the contract that the
 * implementation's positional casts must follow.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.pelnorel.android.shard.viewmodel.RoomInfoEditViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityRoomInfoEditBinding extends ViewDataBinding {
  public final TextView headerLabel;

  public final ImageView headerIcon;

  public final MaterialButton saveButton;

  public final Flow descriptionFlow;

  public final View descriptionBorder;

  public final View descriptionBottomBorder;

  public final TextView roomNameText;

  public final ImageView roomIcon;

  public final ConstraintLayout rootLayout;

  public final LinearLayout roomInfoLayout;

  public final CwTextInputLayout textInputLayout;

  public final TextInputEditText descriptionInput;

  public final Toolbar toolbar;

  /**
   * This field is public and stays null until setViewModel assigns it, so any code that reads it
   * must handle null.
   */
  public RoomInfoEditViewModel mViewModel;

  /**
   * saveButton and roomInfoLayout come last in the parameter list even though they are declared
   * earlier as fields. Changing the parameter order without changing the caller's argument order
   * would put views in the wrong fields.
   */
  public ActivityRoomInfoEditBinding(Object _bindingComponent, View _root,
      TextView headerLabel, ImageView headerIcon, Flow descriptionFlow, View descriptionBorder,
      View descriptionBottomBorder, TextView roomNameText, ImageView roomIcon,
      ConstraintLayout rootLayout, CwTextInputLayout textInputLayout,
      TextInputEditText descriptionInput, Toolbar toolbar, MaterialButton saveButton,
      LinearLayout roomInfoLayout) {
    super(_bindingComponent, _root, 3);
    this.headerLabel = headerLabel;
    this.headerIcon = headerIcon;
    this.descriptionFlow = descriptionFlow;
    this.descriptionBorder = descriptionBorder;
    this.descriptionBottomBorder = descriptionBottomBorder;
    this.roomNameText = roomNameText;
    this.roomIcon = roomIcon;
    this.rootLayout = rootLayout;
    this.textInputLayout = textInputLayout;
    this.descriptionInput = descriptionInput;
    this.toolbar = toolbar;
    this.saveButton = saveButton;
    this.roomInfoLayout = roomInfoLayout;
  }

  public abstract void setViewModel(RoomInfoEditViewModel viewModel);
}
