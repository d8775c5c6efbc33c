/*
 * Keeps the icon ImageView and action TextView of one bottom sheet row. The constructor takes the
 * root first and the binding component last, so subclass calls must follow that order.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogMessageBottomSheetItemBinding extends ViewDataBinding {

    public final TextView actionText;

    public final ImageView iconImage;

    public DialogMessageBottomSheetItemBinding(View _root
        , ImageView iconImage
        , TextView actionText
        , Object _bindingComponent
    ) {
        super(0, _root, _bindingComponent);
        this.actionText = actionText;
        this.iconImage = iconImage;
    }
}
