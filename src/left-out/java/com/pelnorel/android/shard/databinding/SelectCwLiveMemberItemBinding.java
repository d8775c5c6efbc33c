/*
 * Declares the abstract base for a member row binding. It exposes the avatar, check box, name,
 * organization-and-department text and root layout as public final fields. A subclass supplies
 * those views already cast from its mapped array, and this constructor stores each one once.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SelectCwLiveMemberItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView avatar;

  public final CheckBox check;

  public final TextView name;

  public final TextView organizationAndDepartmentName;

  public final RelativeLayout rootLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public SelectCwLiveMemberItemBinding(Object _bindingComponent, View _root,
      ImageView avatar, CheckBox check, TextView name, TextView organizationAndDepartmentName,
      RelativeLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.avatar = avatar;
    this.check = check;
    this.name = name;
    this.organizationAndDepartmentName = organizationAndDepartmentName;
    this.rootLayout = rootLayout;
  }
}
