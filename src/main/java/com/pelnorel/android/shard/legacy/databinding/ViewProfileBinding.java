/*
 * Abstract holder for the profile screen layout. Its toolbar, avatar, scroll container, section
 * layouts and text views are exposed as public final fields, each set once by the constructor. It
 * passes 23 to the superclass as the count of observed local fields. profileViewModel is a mutable
 * public field that the constructor leaves unset, so it starts as null, and inflate creates the
 * concrete binding through the default component.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelnorel.android.shard.viewmodel.ProfileViewModel;

import jp.ecstudio.chatworkandroid.R;

public abstract class ViewProfileBinding extends ViewDataBinding {
  /**
   * The constructor does not assign this field; it stays null until code outside this class sets
   * it.
   */
  public ProfileViewModel profileViewModel;

    /**
     * Fields are grouped loosely here, but the constructor takes them in a different order, so
     * match constructor arguments by name, not by this list.
     */
    public final TextView textTelExtension;
    public final TextView textTelOrganization;
    public final FrameLayout frameProfileAvatarContainer;
    public final TextView textProfileStatus;
    public final LinearLayout profileIntroductionTarget;
    public final ImageView profileIcon;
    public final TextView textProfileExtra;
    public final TextView textProfileSection;
    public final NestedScrollView detailProfileBlock;
    public final TextView textProfileNote;
    public final TextView textProfileDepartment;
    public final CollapsingToolbarLayout profileToolbarLayout;
    public final TextView textProfileFooter;
    /**
     * Typed as a plain View, so any view class in the layout fits this slot.
     */
    public final View viewProfileDivider;
    public final ImageView imageProfileAvatar;
    public final ConstraintLayout layoutProfileAddress;
    public final ConstraintLayout departmentTitle;
    public final ConstraintLayout skypeTitle;
    public final ConstraintLayout profileTitle;
    public final ConstraintLayout addressTitle;
    public final ConstraintLayout layoutProfileTail;
    public final ConstraintLayout layoutProfileMail;
    public final ConstraintLayout layoutProfileOrganization;
    public final ConstraintLayout layoutProfileBottom;
    public final ConstraintLayout layoutProfileBirthday;
    public final TextView textTelMobile;
    public final TextView textAddress;
    public final Toolbar toolbar;
    public final TextView textSkype;
    public final ConstraintLayout layoutProfilePhone;
    public final TextView textUrl;
    public final TextView textMail;

  public static final int bindingId;
  static {
    bindingId = 0;
  }

  /**
   * The 32 view parameters arrive in an order unlike the field declarations. A caller that swaps
   * two parameters of the same type, such as two ConstraintLayout sections, still compiles but
   * binds the wrong views.
   */
  public ViewProfileBinding(Object bindingComponent, View root, ConstraintLayout addressTitle, TextView textAddress, ConstraintLayout departmentTitle, TextView textProfileStatus, ConstraintLayout layoutProfileOrganization, TextView textMail, TextView textProfileDepartment, ConstraintLayout layoutProfileMail, ConstraintLayout layoutProfilePhone, TextView textTelMobile, ConstraintLayout layoutProfileAddress, TextView textTelExtension, ConstraintLayout layoutProfileBirthday, TextView textTelOrganization, TextView textProfileNote, ImageView imageProfileAvatar, View viewProfileDivider, FrameLayout frameProfileAvatarContainer, ImageView profileIcon, LinearLayout profileIntroductionTarget, TextView textProfileSection, NestedScrollView detailProfileBlock, ConstraintLayout profileTitle, TextView textProfileFooter, Toolbar toolbar, CollapsingToolbarLayout profileToolbarLayout, TextView textSkype, ConstraintLayout skypeTitle, TextView textProfileExtra, ConstraintLayout layoutProfileBottom, ConstraintLayout layoutProfileTail, TextView textUrl) {
    // 23 sizes the superclass's table of observed local fields; every localFieldId a subclass uses
    // must be below it.
    super(bindingComponent, root, 23);
    // Each field receives the argument of the same name, one assignment per field.
    this.addressTitle = addressTitle;
    this.textAddress = textAddress;
    this.departmentTitle = departmentTitle;
    this.textProfileStatus = textProfileStatus;
    this.layoutProfileOrganization = layoutProfileOrganization;
    this.textMail = textMail;
    this.textProfileDepartment = textProfileDepartment;
    this.layoutProfileMail = layoutProfileMail;
    this.layoutProfilePhone = layoutProfilePhone;
    this.textTelMobile = textTelMobile;
    this.layoutProfileAddress = layoutProfileAddress;
    this.textTelExtension = textTelExtension;
    this.layoutProfileBirthday = layoutProfileBirthday;
    this.textTelOrganization = textTelOrganization;
    this.textProfileNote = textProfileNote;
    this.imageProfileAvatar = imageProfileAvatar;
    this.viewProfileDivider = viewProfileDivider;
    this.frameProfileAvatarContainer = frameProfileAvatarContainer;
    this.profileIcon = profileIcon;
    this.profileIntroductionTarget = profileIntroductionTarget;
    this.textProfileSection = textProfileSection;
    this.detailProfileBlock = detailProfileBlock;
    this.profileTitle = profileTitle;
    this.textProfileFooter = textProfileFooter;
    this.toolbar = toolbar;
    this.profileToolbarLayout = profileToolbarLayout;
    this.textSkype = textSkype;
    this.skypeTitle = skypeTitle;
    this.textProfileExtra = textProfileExtra;
    this.layoutProfileBottom = layoutProfileBottom;
    this.layoutProfileTail = layoutProfileTail;
    this.textUrl = textUrl;
  }

    /**
     * The layout id selects the concrete binding that is created. With attachToRoot true, the
     * profile view is also added to root.
     */
    public static ViewProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewProfileBinding>inflateInternal(inflater, R.layout.view_profile, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
