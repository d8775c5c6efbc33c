/*
 * Base binding type for the feedback dialog. It stores the five views the concrete binding passes
 * in: the category picker, the message field with its container, the root layout and the support
 * text.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final Spinner category;
    @NonNull
    public final EditText message;
    @NonNull
    public final FrameLayout messageLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView supportText;

    public DialogFeedbackBinding(Object _bindingComponent, View _root
        , Spinner category
        , EditText message
        , FrameLayout messageLayout
        , ConstraintLayout rootLayout
        , TextView supportText
) {
        // The zero means this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.category = category;
        this.message = message;
        this.messageLayout = messageLayout;
        this.rootLayout = rootLayout;
        this.supportText = supportText;
    }

}
