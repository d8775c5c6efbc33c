/*
 * Abstract binding for a member row made of an avatar, a CheckBox, name and organization texts,
 * and the RelativeLayout around them. Instances come from inflate, which inflates
 * select_cw_live_member_item via ViewDataBinding with the default component. The constructor
 * forwards component, root and zero observable fields, then stores each view once.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class SelectCwLiveMemberItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ImageView avatar;
    public final CheckBox check;
    public final TextView name;
    public final TextView organizationAndDepartmentName;
    public final RelativeLayout nameAndOrganizationAndDepartment;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * name and organizationAndDepartmentName are both TextViews, so their arguments are matched
     * only by position.
     */
    public SelectCwLiveMemberItemBinding(Object bindingComponent, View root
        , ImageView avatar
        , CheckBox check
        , TextView name
        , TextView organizationAndDepartmentName
        , RelativeLayout nameAndOrganizationAndDepartment
        ) {
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.check = check;
        this.name = name;
        this.organizationAndDepartmentName = organizationAndDepartmentName;
        this.nameAndOrganizationAndDepartment = nameAndOrganizationAndDepartment;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated row stays
     * detached.
     */
    public static SelectCwLiveMemberItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SelectCwLiveMemberItemBinding>inflateInternal(inflater, R.layout.select_cw_live_member_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
