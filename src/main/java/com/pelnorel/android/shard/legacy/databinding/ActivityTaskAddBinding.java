/*
 * Declares the task-add screen's view fields and a viewModel slot, and the constructor only copies
 * each view argument into its field. ActivityTaskAddBindingImpl passes views taken from its mapped
 * bindings array and assigns viewModel in setVariable. It reads viewModel when executing bindings
 * and when edits to taskAddTaskBody are written back.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.TaskAddViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * View references for the task-add screen. taskAddTaskLimitLayout holds the binding of an included layout,
 * not a view.
 */
public abstract class ActivityTaskAddBinding extends ViewDataBinding {
  @NonNull
  public final View assigneesDivider;

  @NonNull
  public final ImageView assigneesIcon;

  @NonNull
  public final LinearLayout assigneesLayout;

  @NonNull
  public final View bottomDivider;

  /**
   * Holds two-way text: ActivityTaskAddBindingImpl sets the text from viewModel.body and copies
   * edits back into that LiveData.
   */
  @NonNull
  public final EditText taskAddTaskBody;

  @NonNull
  public final ConstraintLayout taskAddChatLayout;

  @NonNull
  public final FrameLayout taskAddChatViewContainer;

  @NonNull
  public final ConstraintLayout taskAddAssigneesLayout;

  /**
   * ActivityTaskAddBindingImpl makes this its contained binding and forwards invalidateAll, the
   * lifecycle owner and execution to it.
   */
  @NonNull
  public final ViewTaskAddLimitBinding taskAddTaskLimitLayout;

  @NonNull
  public final View limitDivider;

  @NonNull
  public final TextView limitLabel;

  /**
   * ActivityTaskAddBindingImpl enables it only while taskEnabled is true and submitting is false.
   */
  @NonNull
  public final MaterialButton taskAddButton;

  @NonNull
  public final ImageView roomIcon;

  @NonNull
  public final TextView roomNameLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topDivider;

  /**
   * The constructor does not set it, so it stays null until setVariable assigns it. Readers in
   * ActivityTaskAddBindingImpl check it for null.
   */
  public TaskAddViewModel viewModel;

  /**
   * Parameter order differs from field declaration order, and several parameters share a type
   * (View, ConstraintLayout, ImageView, TextView). Arguments must follow this signature exactly,
   * because a swap would still compile.
   */
  public ActivityTaskAddBinding(Object _bindingComponent, View _root,
      ConstraintLayout taskAddAssigneesLayout, View topDivider, MaterialButton taskAddButton,
      ConstraintLayout taskAddChatLayout, FrameLayout taskAddChatViewContainer, View assigneesDivider, View limitDivider,
      ViewTaskAddLimitBinding taskAddTaskLimitLayout, TextView limitLabel, ImageView assigneesIcon,
      LinearLayout assigneesLayout, EditText taskAddTaskBody, View bottomDivider, ImageView roomIcon,
      TextView roomNameLabel, Toolbar toolbar) {
    // 8 matches the local field ids 0 to 7 that ActivityTaskAddBindingImpl.onFieldChange dispatches on.
    super(_bindingComponent, _root, 8);
    this.taskAddAssigneesLayout = taskAddAssigneesLayout;
    this.topDivider = topDivider;
    this.taskAddButton = taskAddButton;
    this.taskAddChatLayout = taskAddChatLayout;
    this.taskAddChatViewContainer = taskAddChatViewContainer;
    this.assigneesDivider = assigneesDivider;
    this.limitDivider = limitDivider;
    this.taskAddTaskLimitLayout = taskAddTaskLimitLayout;
    this.limitLabel = limitLabel;
    this.assigneesIcon = assigneesIcon;
    this.assigneesLayout = assigneesLayout;
    this.taskAddTaskBody = taskAddTaskBody;
    this.bottomDivider = bottomDivider;
    this.roomIcon = roomIcon;
    this.roomNameLabel = roomNameLabel;
    this.toolbar = toolbar;
  }
}
