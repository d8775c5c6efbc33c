/*
 * Exposes the immediate-download check box and the confirm layout of the download confirmation
 * dialog as final fields, and inflates that layout through the data binding library.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogConfirmDownloadBinding extends ViewDataBinding {

	public DialogConfirmDownloadBinding(Object _bindingComponent, View _root, CheckBox immediateCheck, ConstraintLayout confirmLayout) {
		super(_bindingComponent, _root, 0);
		this.immediateCheck = immediateCheck;
		this.confirmLayout = confirmLayout;
	}

	public static final int DEFAULT_FLAGS = 0;

	public final CheckBox immediateCheck;

	public final ConstraintLayout confirmLayout;

    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied
     * and the caller must place the returned root view itself, for example as dialog content.
     */
    public static DialogConfirmDownloadBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<DialogConfirmDownloadBinding>inflateInternal(inflater, R.layout.dialog_confirm_download, null, false,
            DataBindingUtil.getDefaultComponent());
    }
}
