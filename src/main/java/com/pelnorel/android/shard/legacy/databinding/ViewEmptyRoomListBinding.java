/*
 * Abstract base for the empty room list layout that exposes its image and message; the root
 * ScrollView is not held as a field.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyRoomListBinding extends ViewDataBinding {
    public final ImageView emptyImage;
    public final TextView emptyMessage;

    /**
     * Passes zero observable local fields to ViewDataBinding.
     */
    public ViewEmptyRoomListBinding(View root, ImageView emptyImage, TextView emptyMessage, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
    }
}
