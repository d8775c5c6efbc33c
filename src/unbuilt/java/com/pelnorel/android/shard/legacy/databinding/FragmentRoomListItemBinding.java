package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding for a room list row. It holds the row's eight views and declares no variables.
 */
public abstract class FragmentRoomListItemBinding extends ViewDataBinding {
    public final ShapeableImageView avatar;
    public final TextView title;
    public final ImageView memberRequestIcon;
    public final ImageView unreadCountIcon;
    public final ImageView mentionIcon;
    public final TextView unreadCount;
    public final TextView pin;
    public final ConstraintLayout container;

    public FragmentRoomListItemBinding(Object _bindingComponent, View _root
        , ShapeableImageView avatar
        , TextView title
        , ImageView memberRequestIcon
        , ImageView unreadCountIcon
        , ImageView mentionIcon
        , TextView unreadCount
        , TextView pin
        , ConstraintLayout container
    ) {
        // Zero local fields: the row observes nothing, and the Impl's onFieldChange() always returns false.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.title = title;
        this.memberRequestIcon = memberRequestIcon;
        this.unreadCountIcon = unreadCountIcon;
        this.mentionIcon = mentionIcon;
        this.unreadCount = unreadCount;
        this.pin = pin;
        this.container = container;
    }
}
