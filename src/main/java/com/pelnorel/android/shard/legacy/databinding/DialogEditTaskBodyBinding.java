/*
 * Exposes the edit text and toolbar of the task body editing dialog as final fields, and inflates
 * that layout through the data binding library.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogEditTaskBodyBinding extends ViewDataBinding {

	public DialogEditTaskBodyBinding(Object _bindingComponent, View _root, EditText editText, Toolbar toolbar) {
		super(_bindingComponent, _root, 0);
		this.editText = editText;
		this.toolbar = toolbar;
	}

	public static final int DEFAULT_FLAGS = 0;

	public final EditText editText;

	public final Toolbar toolbar;

	/**
	 * Inflates with no parent and without attaching, so the caller adds the returned root view
	 * itself.
	 */
	public static DialogEditTaskBodyBinding inflate(LayoutInflater inflater) {
		return ViewDataBinding.<DialogEditTaskBodyBinding>inflateInternal(inflater, R.layout.dialog_edit_task_body, null, false,
				DataBindingUtil.getDefaultComponent());
	}
}
