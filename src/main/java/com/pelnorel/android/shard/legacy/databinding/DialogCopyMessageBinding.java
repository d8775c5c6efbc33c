/*
 * Keeps the copy-message dialog's one message text view in a final field, handed in by a subclass
 * that observes no fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogCopyMessageBinding extends ViewDataBinding {

	public DialogCopyMessageBinding(Object _bindingComponent, View _root, TextView messageText) {
		super(_bindingComponent, _root, 0);
		this.messageText = messageText;
	}

	public static final int DEFAULT_FLAGS = 0;

	public final TextView messageText;
}
