/*
 * Holds the views of a received-request row: avatar, name, organization name and message views,
 * plus accept and reject MaterialButtons, each assigned once in the constructor.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewContactRequestReceivedListRowBinding extends ViewDataBinding {

    public final MaterialButton acceptButton;
    public final ImageView avatarView;
    public final TextView messageView;
    public final TextView nameView;
    public final TextView organizationNameView;
    public final MaterialButton rejectButton;

    /**
     * The 0 passed to super matches the Impl's q(), which always returns false because the row
     * observes nothing.
     */
    public ViewContactRequestReceivedListRowBinding(Object bindingComponent, View view, ImageView avatarView, TextView messageView, TextView nameView, TextView organizationNameView, MaterialButton acceptButton, MaterialButton rejectButton) {
        super(0, view, bindingComponent);
        this.avatarView = avatarView;
        this.messageView = messageView;
        this.nameView = nameView;
        this.organizationNameView = organizationNameView;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
    }
}
