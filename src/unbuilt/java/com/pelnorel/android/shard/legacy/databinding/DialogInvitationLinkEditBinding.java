package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogInvitationLinkEditBinding extends ViewDataBinding {
    public static final int ZERO;
    public final CheckedTextView judgeAdmin;
    public final TextInputEditText urlInput;
    public final CwTextInputLayout urlLayout;

    static {
        ZERO = 0;
    }

    /**
     * Parameter order (judgeAdmin, urlInput, urlLayout) differs from slot order in the
     * implementation, where urlInput is slot 1, urlLayout 2 and judgeAdmin 3.
     */
    public DialogInvitationLinkEditBinding(Object _bindingComponent, View _root,
            CheckedTextView judgeAdmin, TextInputEditText urlInput, CwTextInputLayout urlLayout) {
        super(_bindingComponent, _root, 0);
        this.judgeAdmin = judgeAdmin;
        this.urlInput = urlInput;
        this.urlLayout = urlLayout;
    }
}
