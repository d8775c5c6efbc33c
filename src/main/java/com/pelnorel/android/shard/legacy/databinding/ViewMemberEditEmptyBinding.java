/*
 * Abstract base for the member-edit empty layout; it exposes its image, message and ScrollView,
 * plus the binding of an included add_members_different_way layout.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewMemberEditEmptyBinding extends ViewDataBinding {
    public final ImageView emptyImage;
    /**
     * Binding of the included layout; the concrete subclass forwards invalidation, the lifecycle
     * owner and pending checks to it.
     */
    public final AddMembersDifferentWayBinding addMembersDifferentWay;
    public final TextView emptyMessage;
    public final ScrollView scrollView;

    public ViewMemberEditEmptyBinding(Object bindingComponent, View root, ImageView emptyImage,
            AddMembersDifferentWayBinding addMembersDifferentWay, TextView emptyMessage, ScrollView scrollView) {
        // One observable local field, which is the included binding.
        super(bindingComponent, root, 1);
        this.emptyImage = emptyImage;
        this.addMembersDifferentWay = addMembersDifferentWay;
        this.emptyMessage = emptyMessage;
        this.scrollView = scrollView;
    }
}
