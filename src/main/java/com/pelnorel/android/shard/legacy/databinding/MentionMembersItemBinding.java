/*
 * Abstract binding for a mention member row with an avatar, a checkbox, name and organization
 * texts, an outside icon and the root container. It exposes these as final fields, declares no
 * variables, and creates the row through inflate().
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class MentionMembersItemBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final CheckBox mentionMembersCheckbox;
    public final TextView name;
    public final TextView organizationAndDepartmentName;
    public final ImageView mentionMembersOutsideIcon;
    public final ConstraintLayout container;

    public MentionMembersItemBinding(Object _bindingComponent, View _root
        , ImageView avatar
        , CheckBox mentionMembersCheckbox
        , TextView name
        , TextView organizationAndDepartmentName
        , ImageView mentionMembersOutsideIcon
        , ConstraintLayout container
    ) {
        // Zero local fields; the Impl's onFieldChange() always returns false.
        super(_bindingComponent, _root, 0);
        // Each reference is assigned once; the Impl decides which mapped slot feeds each
        // parameter.
        this.avatar = avatar;
        this.mentionMembersCheckbox = mentionMembersCheckbox;
        this.name = name;
        this.organizationAndDepartmentName = organizationAndDepartmentName;
        this.mentionMembersOutsideIcon = mentionMembersOutsideIcon;
        this.container = container;
    }

    /**
     * Inflates mention_members_item with the default binding component. With attachToRoot false,
     * root only supplies layout parameters; with true, the row is also added to it.
     */
    public static MentionMembersItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MentionMembersItemBinding>inflateInternal(inflater, R.layout.mention_members_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
