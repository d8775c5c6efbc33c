/*
 * Holds final references to three views of an invitation-link edit form: the judgeAdminCheck
 * CheckedTextView, and a URL TextInputEditText together with the CwTextInputLayout around it. The
 * subclass supplies these after locating them in the inflated tree.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogInvitationLinkEditBinding extends ViewDataBinding {

    public final CheckedTextView judgeAdminCheck;

    public final TextInputEditText urlEditText;

    public final CwTextInputLayout urlLayout;

    public DialogInvitationLinkEditBinding(Object _bindingComponent, View _root
        , CheckedTextView judgeAdminCheck
        , TextInputEditText urlEditText
        , CwTextInputLayout urlLayout
    ) {
        super(0, _root, _bindingComponent);
        this.judgeAdminCheck = judgeAdminCheck;
        this.urlEditText = urlEditText;
        this.urlLayout = urlLayout;
    }
}
