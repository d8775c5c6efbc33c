/*
 * Holds the four view handles of a picker item layout for code that updates them directly. No data
 * variable is declared, so the subclass only resolves the views from the layout and passes them to
 * the constructor.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.SquareImageView;

public abstract class MediaPickerItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final View alphaOverlay;
    public final ImageView checkIcon;
    public final SquareImageView imageView;
    public final FrameLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    public MediaPickerItemBinding(Object bindingComponent, View root
        , View alphaOverlay
        , ImageView checkIcon
        , SquareImageView imageView
        , FrameLayout container
    ) {
        // Only assigns the final fields, so the handles cannot change after construction.
        super(0, root, bindingComponent);
        this.alphaOverlay = alphaOverlay;
        this.checkIcon = checkIcon;
        this.imageView = imageView;
        this.container = container;
    }
}
