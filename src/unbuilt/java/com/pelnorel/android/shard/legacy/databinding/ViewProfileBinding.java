package com.pelnorel.android.shard.legacy.databinding;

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

/**
 * Exposes the profile screen's views and the ProfileViewModel bound to it.
 */
public abstract class ViewProfileBinding extends ViewDataBinding {
  /**
   * Not final and not assigned by the constructor, so it stays null until it is set.
   */
  public ProfileViewModel profileViewModel;

    public final TextView textProfileAddress;
    public final TextView textProfileBirthday;
    public final FrameLayout frameProfileAvatarContainer;
    public final TextView textProfileStatus;
    public final LinearLayout linearProfileContent;
    public final ImageView imageProfileEditIcon;
    public final TextView textProfileExtra;
    public final TextView textProfileSection;
    public final NestedScrollView scrollProfile;
    public final TextView textProfileNote;
    public final TextView textProfileDepartment;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView textProfileFooter;
    public final View viewProfileDivider;
    public final ImageView imageProfileAvatar;
    public final ConstraintLayout layoutProfileAddress;
    public final ConstraintLayout layoutProfileStatus;
    public final ConstraintLayout layoutProfileExtra;
    public final ConstraintLayout layoutProfileFooter;
    public final ConstraintLayout layoutProfileSummary;
    public final ConstraintLayout layoutProfileTail;
    public final ConstraintLayout layoutProfileMail;
    public final ConstraintLayout layoutProfileOrganization;
    public final ConstraintLayout layoutProfileBottom;
    public final ConstraintLayout layoutProfileBirthday;
    public final TextView textProfilePhone;
    public final TextView textProfileName;
    public final Toolbar toolbarProfile;
    public final TextView textProfileTitle;
    public final ConstraintLayout layoutProfilePhone;
    public final TextView textProfileTail;
    public final TextView textProfileOrganization;

  public static final int bindingId;
  static {
    bindingId = 0;
  }

  /**
   * Parameter order does not follow the field declaration order above. Many neighbouring
   * parameters share a type, so swapping two TextView or ConstraintLayout arguments still compiles
   * but wires a field to the wrong view.
   */
  public ViewProfileBinding(Object bindingComponent, View root, ConstraintLayout layoutProfileSummary, TextView textProfileName, ConstraintLayout layoutProfileStatus, TextView textProfileStatus, ConstraintLayout layoutProfileOrganization, TextView textProfileOrganization, TextView textProfileDepartment, ConstraintLayout layoutProfileMail, ConstraintLayout layoutProfilePhone, TextView textProfilePhone, ConstraintLayout layoutProfileAddress, TextView textProfileAddress, ConstraintLayout layoutProfileBirthday, TextView textProfileBirthday, TextView textProfileNote, ImageView imageProfileAvatar, View viewProfileDivider, FrameLayout frameProfileAvatarContainer, ImageView imageProfileEditIcon, LinearLayout linearProfileContent, TextView textProfileSection, NestedScrollView scrollProfile, ConstraintLayout layoutProfileFooter, TextView textProfileFooter, Toolbar toolbarProfile, CollapsingToolbarLayout collapsingToolbar, TextView textProfileTitle, ConstraintLayout layoutProfileExtra, TextView textProfileExtra, ConstraintLayout layoutProfileBottom, ConstraintLayout layoutProfileTail, TextView textProfileTail) {
    // Reserves 23 local field slots. Local field ids used by a subclass must stay below 23.
    super(bindingComponent, root, 23);
    // Every one of the 32 view fields is assigned from its like-named parameter. Since the fields
    // are final, each must be set exactly once here.
    this.layoutProfileSummary = layoutProfileSummary;
    this.textProfileName = textProfileName;
    this.layoutProfileStatus = layoutProfileStatus;
    this.textProfileStatus = textProfileStatus;
    this.layoutProfileOrganization = layoutProfileOrganization;
    this.textProfileOrganization = textProfileOrganization;
    this.textProfileDepartment = textProfileDepartment;
    this.layoutProfileMail = layoutProfileMail;
    this.layoutProfilePhone = layoutProfilePhone;
    this.textProfilePhone = textProfilePhone;
    this.layoutProfileAddress = layoutProfileAddress;
    this.textProfileAddress = textProfileAddress;
    this.layoutProfileBirthday = layoutProfileBirthday;
    this.textProfileBirthday = textProfileBirthday;
    this.textProfileNote = textProfileNote;
    this.imageProfileAvatar = imageProfileAvatar;
    this.viewProfileDivider = viewProfileDivider;
    this.frameProfileAvatarContainer = frameProfileAvatarContainer;
    this.imageProfileEditIcon = imageProfileEditIcon;
    this.linearProfileContent = linearProfileContent;
    this.textProfileSection = textProfileSection;
    this.scrollProfile = scrollProfile;
    this.layoutProfileFooter = layoutProfileFooter;
    this.textProfileFooter = textProfileFooter;
    this.toolbarProfile = toolbarProfile;
    this.collapsingToolbar = collapsingToolbar;
    this.textProfileTitle = textProfileTitle;
    this.layoutProfileExtra = layoutProfileExtra;
    this.textProfileExtra = textProfileExtra;
    this.layoutProfileBottom = layoutProfileBottom;
    this.layoutProfileTail = layoutProfileTail;
    this.textProfileTail = textProfileTail;
  }
}
