/*
 * Declares the view fields of a profile layout along with a ProfileViewModel slot: labelled rows,
 * each paired with a value text view, an avatar group, a collapsing toolbar header, and footer and
 * action rows. The constructor copies each passed view into its final field and tells the base
 * class to track 23 observable local fields. Setting the model is left abstract, so a subclass
 * decides how mViewModel is stored and what is rebound when it changes.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.ProfileViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ViewProfileBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ConstraintLayout nameRow;

  public final TextView nameValue;

  public final ConstraintLayout emailRow;

  public final TextView emailValue;

  public final ConstraintLayout phoneRow;

  public final TextView phoneValue;

  public final TextView organizationValue;

  public final ConstraintLayout organizationRow;

  public final ConstraintLayout departmentRow;

  public final TextView departmentValue;

  public final ConstraintLayout titleRow;

  public final TextView titleValue;

  public final ConstraintLayout statusRow;

  public final TextView statusValue;

  public final TextView statusDescription;

  public final ImageView avatarImage;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View avatarOverlay;

  public final FrameLayout avatarFrame;

  public final ImageView cameraIcon;

  public final LinearLayout bottomSheet;

  public final TextView tagsText;

  public final NestedScrollView profileScroll;

  public final ConstraintLayout headerRow;

  public final TextView headerText;

  public final Toolbar toolbar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final TextView collapsedTitle;

  public final ConstraintLayout footerRow;

  public final TextView footerText;

  public final ConstraintLayout actionRow;

  public final ConstraintLayout actionContainer;

  public final TextView actionText;

  /**
   * Not final and starts null; nothing in this class assigns it, so it stays null until a subclass
   * sets it.
   */
  public ProfileViewModel mViewModel;

  static {
    ZERO = 0;
  }

  /**
   * Parameters come grouped by row, but organizationValue comes before organizationRow, so callers
   * must match this exact order.
   */
  public ViewProfileBinding(Object _bindingComponent, View _root,
      ConstraintLayout nameRow,
      TextView nameValue,
      ConstraintLayout emailRow,
      TextView emailValue,
      ConstraintLayout phoneRow,
      TextView phoneValue, TextView organizationValue,
      ConstraintLayout organizationRow,
      ConstraintLayout departmentRow,
      TextView departmentValue,
      ConstraintLayout titleRow,
      TextView titleValue,
      ConstraintLayout statusRow,
      TextView statusValue, TextView statusDescription,
      ImageView avatarImage, View avatarOverlay, FrameLayout avatarFrame,
      ImageView cameraIcon, LinearLayout bottomSheet,
      TextView tagsText, NestedScrollView profileScroll,
      ConstraintLayout headerRow,
      TextView headerText, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, TextView collapsedTitle,
      ConstraintLayout footerRow,
      TextView footerText,
      ConstraintLayout actionRow,
      ConstraintLayout actionContainer,
      TextView actionText) {
    // 23 is the local field count the base class sizes its observer slots by; it is separate from
    // the 32 view fields stored below.
    super(_bindingComponent, _root, 23);
    this.nameRow = nameRow;
    this.nameValue = nameValue;
    this.emailRow = emailRow;
    this.emailValue = emailValue;
    this.phoneRow = phoneRow;
    this.phoneValue = phoneValue;
    this.organizationValue = organizationValue;
    this.organizationRow = organizationRow;
    this.departmentRow = departmentRow;
    this.departmentValue = departmentValue;
    this.titleRow = titleRow;
    this.titleValue = titleValue;
    this.statusRow = statusRow;
    this.statusValue = statusValue;
    this.statusDescription = statusDescription;
    this.avatarImage = avatarImage;
    this.avatarOverlay = avatarOverlay;
    this.avatarFrame = avatarFrame;
    this.cameraIcon = cameraIcon;
    this.bottomSheet = bottomSheet;
    this.tagsText = tagsText;
    this.profileScroll = profileScroll;
    this.headerRow = headerRow;
    this.headerText = headerText;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsedTitle = collapsedTitle;
    this.footerRow = footerRow;
    this.footerText = footerText;
    this.actionRow = actionRow;
    this.actionContainer = actionContainer;
    this.actionText = actionText;
  }

  /**
   * A subclass stores the model and decides what to rebind; nothing in this class calls it.
   */
  public abstract void setViewModel(ProfileViewModel viewModel);
}
