/*
 * Abstract binding for a room-member edit row that holds seven view references. They are the
 * authority MaterialButton, three ImageViews (add-mark, avatar, external), the name and
 * organization TextViews, and the RelativeLayout around them. Each reference is final and is set
 * once in the constructor, after ViewDataBinding receives the component, root and zero observable
 * fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RoomMemberEditItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final MaterialButton selectAuthority;
    public final ImageView authorityAddMark;
    public final ImageView avatar;
    public final TextView name;
    public final TextView organizationAndDepartment;
    public final RelativeLayout nameAndOrganization;
    public final ImageView external;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters of the same type, such as the three ImageViews, are told apart only by position.
     */
    public RoomMemberEditItemBinding(Object bindingComponent, View root
        , MaterialButton selectAuthority
        , ImageView authorityAddMark
        , ImageView avatar
        , TextView name
        , TextView organizationAndDepartment
        , RelativeLayout nameAndOrganization
        , ImageView external
        ) {
        super(bindingComponent, root, 0);
        this.selectAuthority = selectAuthority;
        this.authorityAddMark = authorityAddMark;
        this.avatar = avatar;
        this.name = name;
        this.organizationAndDepartment = organizationAndDepartment;
        this.nameAndOrganization = nameAndOrganization;
        this.external = external;
    }
}
