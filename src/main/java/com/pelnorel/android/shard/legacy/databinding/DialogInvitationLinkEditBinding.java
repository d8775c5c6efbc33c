/*
 * Declares the binding for an invitation link edit dialog: a CheckedTextView, a URL text field and
 * its CwTextInputLayout, all final and set once in the constructor. No field is observed.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelnorel.android.shard.view.CwTextInputLayout;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogInvitationLinkEditBinding extends ViewDataBinding {
    public static final int ZERO;
    public final CheckedTextView judgeAdmin;
    public final TextInputEditText urlInput;
    public final CwTextInputLayout urlLayout;

    static {
        ZERO = 0;
    }

    public DialogInvitationLinkEditBinding(Object _bindingComponent, View _root,
            CheckedTextView judgeAdmin, TextInputEditText urlInput, CwTextInputLayout urlLayout) {
        super(_bindingComponent, _root, 0);
        this.judgeAdmin = judgeAdmin;
        this.urlInput = urlInput;
        this.urlLayout = urlLayout;
    }

    /**
     * Creates the binding for an already inflated view through the default component, passing this
     * layout's id, and casts the result. No inflation happens here.
     */
    public static DialogInvitationLinkEditBinding bind(View view) {
        return (DialogInvitationLinkEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_invitation_link_edit);
    }
}
