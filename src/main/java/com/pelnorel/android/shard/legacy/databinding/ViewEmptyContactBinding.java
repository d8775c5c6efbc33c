/*
 * Abstract base that holds the empty contact layout's scroll container, image and message as final
 * fields, filled in by its generated subclass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyContactBinding extends ViewDataBinding {
    public final ScrollView scrollView;
    public final ImageView emptyImage;
    public final TextView emptyMessage;

    /**
     * The image comes before the scroll view in the parameters; no observable local fields are
     * tracked.
     */
    public ViewEmptyContactBinding(View root, ImageView emptyImage, ScrollView scrollView, TextView emptyMessage,
            Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.scrollView = scrollView;
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
    }
}
