/*
 * Abstract base for the empty search layout, exposing its image and message as final fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptySearchBinding extends ViewDataBinding {
    public final ImageView emptyImage;
    public final TextView emptyMessage;

    /**
     * Passes zero observable local fields to ViewDataBinding.
     */
    public ViewEmptySearchBinding(View root, ImageView emptyImage, TextView emptyMessage, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
    }
}
