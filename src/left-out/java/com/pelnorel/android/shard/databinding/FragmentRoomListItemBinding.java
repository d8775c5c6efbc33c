/*
 * Holds the room list item's views as final fields, all set once by a subclass: avatar, status,
 * badge and icon images, the name, time and message text, and the root layout. No view model is
 * declared.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRoomListItemBinding extends ViewDataBinding {
    /**
     * Assigned in the static block below, so it is not a compile-time constant; other classes read
     * it at run time instead of inlining it.
     */
    public static final int DEFAULT_VALUE;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final ImageView statusImage;
    public final ImageView badgeImage;
    public final ImageView iconImage;
    public final TextView timeText;
    public final TextView messageText;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentRoomListItemBinding(Object _bindingComponent, View _root,
            ImageView avatarImage, TextView nameText, ImageView statusImage, ImageView badgeImage,
            ImageView iconImage, TextView timeText, TextView messageText,
            ConstraintLayout rootLayout) {
        super(0, _root, _bindingComponent);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.statusImage = statusImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.timeText = timeText;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
    }

}
