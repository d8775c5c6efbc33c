/*
 * Abstract holder for a row's seven views: three ImageViews, two TextViews, a RelativeLayout
 * container and a MaterialButton, each stored in a final field by the constructor. The root and
 * binding component go to the superclass after a leading 0. Subclasses must pass the views in the
 * order of the parameter list, since several share a type and a swap would still compile.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RoomMemberEditItemBinding extends ViewDataBinding {

    public static final int unboundFlag = 0;
    
    public final ImageView authorityAddMark;
    
    public final ImageView avatar;
    
    public final ImageView externalIcon;
    
    public final TextView name;
    
    public final TextView organizationAndDepartment;
    
    public final RelativeLayout container;
    
    public final MaterialButton selectAuthority;
  
    public RoomMemberEditItemBinding(Object _bindingComponent, View _root,
            ImageView authorityAddMark, ImageView avatar, ImageView externalIcon, TextView name,
            TextView organizationAndDepartment, RelativeLayout container,
            MaterialButton selectAuthority) {
        super(0, _root, _bindingComponent);
        this.authorityAddMark = authorityAddMark;
        this.avatar = avatar;
        this.externalIcon = externalIcon;
        this.name = name;
        this.organizationAndDepartment = organizationAndDepartment;
        this.container = container;
        this.selectAuthority = selectAuthority;
    }
}
