/*
 * Abstract base that holds an empty-state layout's image, message and scroll container as final
 * fields for its generated subclass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyBinding extends ViewDataBinding {
    public final ImageView emptyImage;
    public final TextView emptyMessage;
    public final ScrollView scrollView;

    /**
     * The parameter order differs from the field order, and zero observable local fields are
     * passed to ViewDataBinding.
     */
    public ViewEmptyBinding(View root, ImageView emptyImage, ScrollView scrollView, TextView emptyMessage,
            Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
        this.scrollView = scrollView;
    }
}
