package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFileUploadPreviewItemBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so this is not a compile-time constant: other classes read it
     * at run time instead of inlining 0.
     */
    public static final int ZERO;
    public final Flow fallback;
    public final ImageView icon;
    public final ImageView image;
    public final TextView text;

    static {
        ZERO = 0;
    }

    public DialogFileUploadPreviewItemBinding(Object _bindingComponent, View _root,
            Flow fallback, ImageView icon, ImageView image, TextView text) {
        super(_bindingComponent, _root, 0);
        this.fallback = fallback;
        this.icon = icon;
        this.image = image;
        this.text = text;
    }
}
