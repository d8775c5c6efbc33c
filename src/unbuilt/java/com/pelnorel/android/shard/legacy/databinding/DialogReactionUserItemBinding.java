package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogReactionUserItemBinding extends ViewDataBinding {

    public static final int NONE;

    public final ImageView imageView;

    public final TextView nameText;

    static {
        NONE = 0;
    }

    /**
     * Unlike the other bindings here, bindingComponent comes last.
     * DialogReactionUserItemBindingImpl passes null in that position.
     */
    public DialogReactionUserItemBinding(View root, ImageView imageView, TextView nameText, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.nameText = nameText;
    }
}
