/*
 * Holds the view references of a contact list row, two ImageViews, two TextViews and the root
 * ConstraintLayout, each assigned once by the constructor.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewContactListRowBinding extends ViewDataBinding {

    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView organizationNameView;
    public final ImageView outsideIconView;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments arrive in a different order from the fields, with outsideIconView second. The 0
     * passed to super matches the Impl's q(), which always returns false.
     */
    public ViewContactListRowBinding(View view, ImageView avatarView, ImageView outsideIconView, TextView nameView, TextView organizationNameView, ConstraintLayout rootLayout, Object bindingComponent) {
        super(0, view, bindingComponent);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.organizationNameView = organizationNameView;
        this.outsideIconView = outsideIconView;
        this.rootLayout = rootLayout;
    }
}
