/*
 * Abstract holder for one emoticon cell in the picker, exposing its ImageView.
 * FragmentEmoticonSelectItemBindingImpl supplies it, and the 0 passed up means no fields are
 * observed.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmoticonSelectItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public FragmentEmoticonSelectItemBinding(Object _bindingComponent, View _root
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
