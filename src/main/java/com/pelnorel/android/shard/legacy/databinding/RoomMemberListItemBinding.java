/*
 * Abstract binding for a room-member list row exposing the avatar, name, organization text,
 * outside icon, title and the enclosing RelativeLayout. Callers obtain it from inflate, which
 * inflates room_member_list_item through ViewDataBinding using the default component. The
 * constructor passes component, root and zero observable fields to the base class, then stores
 * each view once.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class RoomMemberListItemBinding extends ViewDataBinding {
    /**
     * Zero, the same count the constructor passes to super.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final ImageView avatar;
    public final TextView name;
    public final TextView roomMemberListOrganizationAndDepartmentName;
    public final ImageView roomMemberListOutsideIcon;
    public final TextView roomMemberListTitle;
    public final RelativeLayout nameAndOrganizationAndDepartment;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * name, roomMemberListOrganizationAndDepartmentName and roomMemberListTitle are all TextViews, so a call site that swaps
     * them still compiles.
     */
    public RoomMemberListItemBinding(Object bindingComponent, View root
        , ImageView avatar
        , TextView name
        , TextView roomMemberListOrganizationAndDepartmentName
        , ImageView roomMemberListOutsideIcon
        , TextView roomMemberListTitle
        , RelativeLayout nameAndOrganizationAndDepartment
        ) {
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.name = name;
        this.roomMemberListOrganizationAndDepartmentName = roomMemberListOrganizationAndDepartmentName;
        this.roomMemberListOutsideIcon = roomMemberListOutsideIcon;
        this.roomMemberListTitle = roomMemberListTitle;
        this.nameAndOrganizationAndDepartment = nameAndOrganizationAndDepartment;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated layout to root, false only uses
     * root for layout parameters. The type argument on inflateInternal types the result, so no
     * cast is written here.
     */
    public static RoomMemberListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RoomMemberListItemBinding>inflateInternal(inflater, R.layout.room_member_list_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
