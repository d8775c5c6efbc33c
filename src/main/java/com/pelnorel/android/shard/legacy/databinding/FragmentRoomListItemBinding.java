/*
 * Abstract binding for a room list row that holds final references to its eight views and can
 * inflate the row layout. It declares no variables and observes no fields, so it binds no values
 * into those views.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.ecstudio.chatworkandroid.R;

public abstract class FragmentRoomListItemBinding extends ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final TextView roomListItemMemberRequest;
    public final ImageView roomListItemMentionIcon;
    public final ImageView roomListItemMute;
    public final ImageView roomListItemPin;
    public final TextView timeText;
    public final TextView messageText;
    public final ConstraintLayout container;

    public FragmentRoomListItemBinding(Object _bindingComponent, View _root
        , ShapeableImageView avatarImage
        , TextView roomListItemMemberRequest
        , ImageView roomListItemMentionIcon
        , ImageView roomListItemMute
        , ImageView roomListItemPin
        , TextView timeText
        , TextView messageText
        , ConstraintLayout container
    ) {
        // Zero local fields: the row observes nothing, and the Impl's onFieldChange() always returns false.
        super(_bindingComponent, _root, 0);
        // Each reference is fixed once here; the Impl chooses which mapped slot feeds each
        // parameter.
        this.avatarImage = avatarImage;
        this.roomListItemMemberRequest = roomListItemMemberRequest;
        this.roomListItemMentionIcon = roomListItemMentionIcon;
        this.roomListItemMute = roomListItemMute;
        this.roomListItemPin = roomListItemPin;
        this.timeText = timeText;
        this.messageText = messageText;
        this.container = container;
    }

    /**
     * Inflates fragment_room_list_item through the default binding component. With attachToRoot
     * true the row is added to root; with false, root only supplies layout parameters, and root
     * may be null.
     */
    public static FragmentRoomListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentRoomListItemBinding>inflateInternal(inflater, R.layout.fragment_room_list_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
