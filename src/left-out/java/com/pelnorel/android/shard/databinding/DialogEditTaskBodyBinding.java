/*
 * Base binding type for the task-body editing dialog. It exposes the body EditText and Toolbar and
 * offers a static inflate that builds the layout without a parent.
 */
package com.pelnorel.android.shard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogEditTaskBodyBinding extends ViewDataBinding {
    @NonNull
    public final EditText body;
    @NonNull
    public final Toolbar toolbar;

    public DialogEditTaskBodyBinding(Object _bindingComponent, View _root
        , EditText body
        , Toolbar toolbar
) {
        super(_bindingComponent, _root, 0);
        this.body = body;
        this.toolbar = toolbar;
    }

    @NonNull
    public static DialogEditTaskBodyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, no attach and no binding component, so the caller must add the
        // returned root to a window or container itself.
        return (DialogEditTaskBodyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_task_body, null, false, null);
    }

}
