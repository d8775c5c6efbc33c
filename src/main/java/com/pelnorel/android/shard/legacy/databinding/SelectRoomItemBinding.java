/*
 * Abstract binding for a room row that keeps a ShapeableImageView avatar, the title text and the
 * ConstraintLayout container. The static inflate builds it from select_room_item with the default
 * component. The constructor forwards component, root and zero observable fields to
 * ViewDataBinding before storing the three views.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.ecstudio.chatworkandroid.R;

public abstract class SelectRoomItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ShapeableImageView avatar;
    public final TextView title;
    public final ConstraintLayout roomLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public SelectRoomItemBinding(Object bindingComponent, View root
        , ShapeableImageView avatar
        , TextView title
        , ConstraintLayout roomLayout
        ) {
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.title = title;
        this.roomLayout = roomLayout;
    }

    /**
     * attachToRoot works as in LayoutInflater: true adds the inflated row to root.
     */
    public static SelectRoomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SelectRoomItemBinding>inflateInternal(inflater, R.layout.select_room_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
