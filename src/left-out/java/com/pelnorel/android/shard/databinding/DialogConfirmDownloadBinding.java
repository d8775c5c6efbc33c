/*
 * Holds the checkbox and root ConstraintLayout of a download confirmation dialog. It also has a
 * mutable FileDownloadConfirmDialog field that the constructor does not set, and setDialog is
 * abstract, left to a subclass.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.fragment.dialog.FileDownloadConfirmDialog;

public abstract class DialogConfirmDownloadBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public static final int rootIndex;

    static {
        rootIndex = 0;
    }

    public final ConstraintLayout root;
    /**
     * Null after construction until something assigns it.
     */
    public FileDownloadConfirmDialog dialog;

    public DialogConfirmDownloadBinding(final Object bindingComponent, final View view, final CheckBox checkBox, final ConstraintLayout root) {
        super(0, view, bindingComponent);
        this.checkBox = checkBox;
        this.root = root;
    }

    public abstract void setDialog(FileDownloadConfirmDialog dialog);
}
