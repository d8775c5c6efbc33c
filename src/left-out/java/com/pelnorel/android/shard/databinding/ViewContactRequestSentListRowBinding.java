/*
 * Holds the views of a sent-request row: avatar, name and organization name views and a cancel
 * MaterialButton, each assigned once in the constructor.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewContactRequestSentListRowBinding extends ViewDataBinding {

    public final MaterialButton cancelButton;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView organizationNameView;

    /**
     * The 0 passed to super matches the Impl's q(), which always returns false.
     */
    public ViewContactRequestSentListRowBinding(Object bindingComponent, View view, ImageView avatarView, TextView nameView, TextView organizationNameView, MaterialButton cancelButton) {
        super(0, view, bindingComponent);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.organizationNameView = organizationNameView;
        this.cancelButton = cancelButton;
    }
}
