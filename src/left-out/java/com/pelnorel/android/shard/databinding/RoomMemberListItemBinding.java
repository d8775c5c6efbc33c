/*
 * Abstract holder for six views of a row, each kept in a final field: an avatar and an outside
 * icon as ImageViews, name, organization-and-department and title as TextViews, and a
 * RelativeLayout container. The constructor forwards root and binding component to the superclass
 * after a leading 0. The three TextView parameters share a type, so callers must keep their order.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RoomMemberListItemBinding extends ViewDataBinding {

    public static final int unboundFlag = 0;
    
    public final ImageView avatar;
    
    public final TextView name;
    
    public final TextView organizationAndDepartment;
    
    public final ImageView outsideIcon;
    
    public final TextView title;
    
    public final RelativeLayout container;
  
    public RoomMemberListItemBinding(Object _bindingComponent, View _root, ImageView avatar,
            TextView name, TextView organizationAndDepartment, ImageView outsideIcon, TextView title,
            RelativeLayout container) {
        super(0, _root, _bindingComponent);
        this.avatar = avatar;
        this.name = name;
        this.organizationAndDepartment = organizationAndDepartment;
        this.outsideIcon = outsideIcon;
        this.title = title;
        this.container = container;
    }
}
