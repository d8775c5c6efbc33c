package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the task body editor, holding the body field and its toolbar.
 */
public abstract class DialogEditTaskBodyBinding extends ViewDataBinding {

	public DialogEditTaskBodyBinding(Object _bindingComponent, View _root, EditText bodyEdit, Toolbar toolbar) {
		super(_bindingComponent, _root, 0);
		this.bodyEdit = bodyEdit;
		this.toolbar = toolbar;
	}

	public static final int DEFAULT_FLAGS = 0;

	public final EditText bodyEdit;

	public final Toolbar toolbar;
}
