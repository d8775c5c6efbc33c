/*
 * Declares the view references and view-model slot for the room description screen, and leaves to
 * a subclass how data reaches those views. The subclass fills every final view field through the
 * single constructor. Callers then pass a RoomDescriptionViewModel to setViewModel, and the
 * subclass reads that model's observables to set visibility and text.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.RoomDescriptionViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityRoomDescriptionBinding extends ViewDataBinding {
  public final LinearLayout descriptionLayout;

  public final View invitationLinkBg;

  public final View invitationLinkBorder;

  public final MaterialButton invitationLinkCopyButton;

  public final MaterialButton invitationLinkShareButton;

  public final Flow linkActionsFlow;

  public final ImageView roomIcon;

  public final TextView roomName;

  public final MaterialButton actionButton;

  public final Flow roomNameLayout;

  public final ScrollView scrollView;

  public final Toolbar toolbar;

  public final TextView description;

  /**
   * This field is public and stays null until setViewModel assigns it, so any code that reads it
   * must allow for null.
   */
  public RoomDescriptionViewModel mViewModel;

  /**
   * The parameters are positional and do not follow the field declaration order. The
   * implementation passes entries of its bindings array in exactly this sequence, so reordering
   * one side without the other puts a view in the wrong field or breaks a cast.
   */
  public ActivityRoomDescriptionBinding(Object _bindingComponent, View _root,
      LinearLayout descriptionLayout, View invitationLinkBg, View invitationLinkBorder,
      MaterialButton invitationLinkCopyButton, MaterialButton actionButton,
      MaterialButton invitationLinkShareButton, Flow linkActionsFlow, ImageView roomIcon,
      TextView roomName, TextView description, Flow roomNameLayout, ScrollView scrollView,
      Toolbar toolbar) {
    super(5, _root, _bindingComponent);
    this.descriptionLayout = descriptionLayout;
    this.invitationLinkBg = invitationLinkBg;
    this.invitationLinkBorder = invitationLinkBorder;
    this.invitationLinkCopyButton = invitationLinkCopyButton;
    this.actionButton = actionButton;
    this.invitationLinkShareButton = invitationLinkShareButton;
    this.linkActionsFlow = linkActionsFlow;
    this.roomIcon = roomIcon;
    this.roomName = roomName;
    this.description = description;
    this.roomNameLayout = roomNameLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(RoomDescriptionViewModel viewModel);
}
