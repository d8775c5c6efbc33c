/*
 * Declares the views of the room invite screen and the slot for its RoomInviteViewModel, leaving
 * setViewModel to a subclass. The constructor stores eleven view references once in final fields.
 * Subclasses are expected to read mViewModel when they update these views.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.RoomInviteViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ActivityRoomInviteBinding extends ViewDataBinding {
  public final SwitchMaterial inviteSwitch;

  public final ConstraintLayout emailSection;

  public final ConstraintLayout linkSection;

  public final CircularProgressIndicator progressIndicator;

  public final ConstraintLayout contactSection;

  public final ConstraintLayout shareSection;

  public final SwitchMaterial linkSwitch;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout bodyLayout;

  public final Toolbar toolbar;

  public final TextView titleText;

  /**
   * This field is public and holds null until setViewModel assigns it.
   */
  public RoomInviteViewModel mViewModel;

  /**
   * The arguments are matched by position to the fields, so a caller must pass the two
   * SwitchMaterial views and the five ConstraintLayout sections in exactly this order. Two views
   * of the same type swapped by mistake would compile without error.
   */
  public ActivityRoomInviteBinding(Object _bindingComponent, View _root,
      SwitchMaterial inviteSwitch, ConstraintLayout emailSection, ConstraintLayout linkSection,
      CircularProgressIndicator progressIndicator, ConstraintLayout contactSection,
      ConstraintLayout shareSection, SwitchMaterial linkSwitch, ConstraintLayout footerLayout,
      ConstraintLayout bodyLayout, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, 3);
    this.inviteSwitch = inviteSwitch;
    this.emailSection = emailSection;
    this.linkSection = linkSection;
    this.progressIndicator = progressIndicator;
    this.contactSection = contactSection;
    this.shareSection = shareSection;
    this.linkSwitch = linkSwitch;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setViewModel(RoomInviteViewModel viewModel);
}
