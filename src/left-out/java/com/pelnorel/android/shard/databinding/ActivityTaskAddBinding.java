/*
 * Declares typed references to the task-creation screen's views and a TaskAddViewModel slot. The
 * views are the title editor, the save button, the room-name, assignee and limit rows with their
 * border views and icons, and the toolbar. The limit row is held as its own
 * ViewTaskAddLimitBinding rather than as a view, so its views are reached through that object.
 * Fields are set once in the constructor, and only mViewModel changes later, via setViewModel.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.TaskAddViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityTaskAddBinding extends ViewDataBinding {
    public final ConstraintLayout roomNameLayout;
    public final View assigneesBorderView;
    public final MaterialButton saveButton;
    public final ConstraintLayout assigneesLayout;
    public final View chatLayoutBorderView;
    public final View limitLayoutBorderView;
    public final ViewTaskAddLimitBinding limitBinding;
    public final TextView limitLabel;
    public final ImageView assigneesIcon;
    public final LinearLayout assigneeViewsLayout;
    public final EditText titleEditText;
    public final View bodyBorderView;
    public final ImageView roomNameIcon;
    public final TextView roomNameLabel;
    public final Toolbar toolbar;
    /**
     * Null until setViewModel assigns it; binding code reads it and must tolerate null.
     */
    public TaskAddViewModel mViewModel;

	/**
	 * Argument order matches the field list. Several arguments share a type, so a swap compiles
	 * but binds the wrong view.
	 */
	public ActivityTaskAddBinding(
        final Object _bindingComponent,
        final View _root,
        final ConstraintLayout roomNameLayoutArg,
        final View assigneesBorderViewArg,
        final MaterialButton saveButtonArg,
        final ConstraintLayout assigneesLayoutArg,
        final View chatLayoutBorderViewArg,
        final View limitLayoutBorderViewArg,
        final ViewTaskAddLimitBinding limitBindingArg,
        final TextView limitLabelArg,
        final ImageView assigneesIconArg,
        final LinearLayout assigneeViewsLayoutArg,
        final EditText titleEditTextArg,
        final View bodyBorderViewArg,
        final ImageView roomNameIconArg,
        final TextView roomNameLabelArg,
        final Toolbar toolbarArg) {
		// Eight observed-field slots, ids 0 to 7, used by ActivityTaskAddBindingImpl for its
		// LiveData fields and the included binding.
		super(8, _root, _bindingComponent);
        this.roomNameLayout = roomNameLayoutArg;
        this.assigneesBorderView = assigneesBorderViewArg;
        this.saveButton = saveButtonArg;
        this.assigneesLayout = assigneesLayoutArg;
        this.chatLayoutBorderView = chatLayoutBorderViewArg;
        this.limitLayoutBorderView = limitLayoutBorderViewArg;
        this.limitBinding = limitBindingArg;
        this.limitLabel = limitLabelArg;
        this.assigneesIcon = assigneesIconArg;
        this.assigneeViewsLayout = assigneeViewsLayoutArg;
        this.titleEditText = titleEditTextArg;
        this.bodyBorderView = bodyBorderViewArg;
        this.roomNameIcon = roomNameIconArg;
        this.roomNameLabel = roomNameLabelArg;
        this.toolbar = toolbarArg;
    }

    /**
     * ActivityTaskAddBindingImpl stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(final TaskAddViewModel it);
}
