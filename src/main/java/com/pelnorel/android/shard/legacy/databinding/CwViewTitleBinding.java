/*
 * Gives typed access to the two info layouts of a title view, which a subclass passes in and the
 * constructor keeps in final fields, with no observed fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CwViewTitleBinding extends ViewDataBinding {

	public CwViewTitleBinding(Object _bindingComponent, View _root, LinearLayout infoMark, LinearLayout infoWrapper) {
		super(_bindingComponent, _root, 0);
		this.infoMark = infoMark;
		this.infoWrapper = infoWrapper;
	}

	public static final int DEFAULT_FLAGS = 0;

	public final LinearLayout infoMark;

	public final LinearLayout infoWrapper;
}
