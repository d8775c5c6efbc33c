/*
 * Keeps typed references to the feedback dialog's category spinner, message field, support layout,
 * support text and root layout, passed in by a subclass and stored unchanged in final fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFeedbackBinding extends ViewDataBinding {

	public DialogFeedbackBinding(Object _bindingComponent, View _root, Spinner categorySpinner, EditText messageEdit, FrameLayout supportLayout, ConstraintLayout rootLayout, TextView dialogFeedbackSupportText) {
		// Passes 0 observed local fields, so no field change can mark this binding dirty.
		super(_bindingComponent, _root, 0);
		this.categorySpinner = categorySpinner;
		this.messageEdit = messageEdit;
		this.supportLayout = supportLayout;
		this.rootLayout = rootLayout;
		this.dialogFeedbackSupportText = dialogFeedbackSupportText;
	}

	public final Spinner categorySpinner;

	public final EditText messageEdit;

	public final FrameLayout supportLayout;

	public final ConstraintLayout rootLayout;

	public final TextView dialogFeedbackSupportText;
}
