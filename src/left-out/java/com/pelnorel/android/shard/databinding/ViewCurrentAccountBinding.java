/*
 * Holds the views of a current-account layout: avatar, name, organization name, a status view and
 * the root ConstraintLayout. It also has a LoginInfo.LoginData field that the abstract
 * setLoginData fills.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.model.LoginInfo;

public abstract class ViewCurrentAccountBinding extends ViewDataBinding {

    public final ImageView avatarView;
    /**
     * Unlike the final view fields, this field can be replaced after construction through a
     * subclass's setLoginData.
     */
    public LoginInfo.LoginData loginData;
    public final TextView nameView;
    public final TextView organizationNameView;
    public final ConstraintLayout rootLayout;
    public final View statusView;

    public ViewCurrentAccountBinding(Object bindingComponent, View view, ImageView avatarView, TextView nameView, TextView organizationNameView, ConstraintLayout rootLayout, View statusView) {
        super(0, view, bindingComponent);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.organizationNameView = organizationNameView;
        this.rootLayout = rootLayout;
        this.statusView = statusView;
    }

    public abstract void setLoginData(LoginInfo.LoginData loginData);
}
