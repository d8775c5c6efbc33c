/*
 * Declares named, typed references to every widget of the room settings screen, plus one slot for
 * the view model that feeds them. A concrete subclass finds the views in the inflated layout and
 * hands them to the constructor in its fixed parameter order. The same subclass implements
 * setViewModel so that it stores the model and schedules a rebind. The superclass is told of six
 * observed-field slots, which the subclass uses for the LiveData values it watches. Every view
 * field is final once built; mViewModel is the only field that changes afterwards.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.RoomSettingsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract so that the concrete binding supplies the view lookup, dirty tracking and setViewModel,
 * while code holding this type reads the views and the model without knowing that subclass.
 */
public abstract class ActivityRoomSettingsBinding extends ViewDataBinding {

  /**
   * Filled from bindings[5] by the room settings implementation; its visibility follows the
   * invitation-link visibility flag together with the title and subtitle.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView copyRoomText;

  @NonNull
  public final TextView deleteRoomText;

  /**
   * Its visibility follows the invitation-link divider flag, as do the divider view and
   * rootContentLayout.
   */
  @NonNull
  public final ConstraintLayout invitationLinkLayout;

  @NonNull
  public final MaterialButton invitationLinkCopyButton;

  @NonNull
  public final CircularProgressIndicator invitationLinkProgress;

  @NonNull
  public final MaterialButton invitationLinkSettingButton;

  @NonNull
  public final SwitchMaterial invitationLinkSwitch;

  @NonNull
  public final ConstraintLayout rootContentLayout;

  @NonNull
  public final TextView leaveRoomText;

  @NonNull
  public final ConstraintLayout pushSectionLayout;

  @NonNull
  public final ConstraintLayout muteSectionLayout;

  @NonNull
  public final TextView muteMessageText;

  @NonNull
  public final CircularProgressIndicator muteProgress;

  @NonNull
  public final SwitchMaterial muteSwitch;

  @NonNull
  public final TextView othersText;

  /**
   * Made clickable only while the mute value is checked; permissionLayout follows the same rule.
   */
  @NonNull
  public final ConstraintLayout permissionSectionLayout;

  /**
   * Enabled only while the mute value is checked and dimmed to half alpha otherwise;
   * permissionOthersSwitch is handled identically.
   */
  @NonNull
  public final SwitchMaterial permissionSwitch;

  @NonNull
  public final TextView permissionSwitchLabel;

  @NonNull
  public final ConstraintLayout pushSwitchLayout;

  @NonNull
  public final TextView permissionDescription;

  /**
   * The only view whose visibility is driven by showProgressBar.
   */
  @NonNull
  public final CircularProgressIndicator permissionProgress;

  @NonNull
  public final ConstraintLayout permissionSeeMemberLayout;

  @NonNull
  public final SwitchMaterial permissionSeeMemberSwitch;

  @NonNull
  public final ConstraintLayout permissionSendMessageLayout;

  @NonNull
  public final SwitchMaterial permissionSendMessageSwitch;

  @NonNull
  public final ConstraintLayout permissionLayout;

  @NonNull
  public final SwitchMaterial permissionOthersSwitch;

  @NonNull
  public final TextView permissionLabel;

  @NonNull
  public final CircularProgressIndicator pinProgress;

  @NonNull
  public final SwitchMaterial pinSwitch;

  @NonNull
  public final ConstraintLayout pinSwitchLayout;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final FrameLayout pinFrame;

  @NonNull
  public final CheckedTextView pushAllCheck;

  @NonNull
  public final FrameLayout pushFrame;

  @NonNull
  public final CheckedTextView pushOffCheck;

  @NonNull
  public final CircularProgressIndicator pushProgress;

  @NonNull
  public final SwitchMaterial pushSwitch;

  @NonNull
  public final TextView pushSwitchLabel;

  @NonNull
  public final FrameLayout muteFrame;

  @NonNull
  public final CheckedTextView pushToMeCheck;

  /**
   * Filled from bindings[26], the slot that sViewsWithIds gives the room settings toolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs; the binding then treats every observed value as null or false,
   * so text is cleared and the flag-driven sections are hidden.
   */
  public RoomSettingsViewModel mViewModel;

  /**
   * The subclass passes its resolved views in exactly this order, so two parameters of the same
   * type that are swapped still compile but wire the wrong widget to the field.
   */
  public ActivityRoomSettingsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView copyRoomText, TextView deleteRoomText,
      ConstraintLayout invitationLinkLayout, MaterialButton invitationLinkCopyButton,
      CircularProgressIndicator invitationLinkProgress, MaterialButton invitationLinkSettingButton,
      SwitchMaterial invitationLinkSwitch, ConstraintLayout rootContentLayout,
      TextView leaveRoomText, ConstraintLayout pushSectionLayout,
      ConstraintLayout muteSectionLayout, TextView muteMessageText,
      CircularProgressIndicator muteProgress, SwitchMaterial muteSwitch, TextView othersText,
      ConstraintLayout permissionSectionLayout, SwitchMaterial permissionSwitch,
      TextView permissionSwitchLabel, ConstraintLayout pushSwitchLayout,
      TextView permissionDescription, CircularProgressIndicator permissionProgress,
      ConstraintLayout permissionSeeMemberLayout, SwitchMaterial permissionSeeMemberSwitch,
      ConstraintLayout permissionSendMessageLayout, SwitchMaterial permissionSendMessageSwitch,
      ConstraintLayout permissionLayout, SwitchMaterial permissionOthersSwitch,
      TextView permissionLabel, CircularProgressIndicator pinProgress, SwitchMaterial pinSwitch,
      ConstraintLayout pinSwitchLayout, ConstraintLayout pinLayout, FrameLayout pinFrame,
      CheckedTextView pushAllCheck, FrameLayout pushFrame, CheckedTextView pushOffCheck,
      CircularProgressIndicator pushProgress, SwitchMaterial pushSwitch,
      TextView pushSwitchLabel, FrameLayout muteFrame, CheckedTextView pushToMeCheck,
      Toolbar toolbar) {
    // 6 is the number of observed-field slots, one for each localFieldId 0 to 5 used for the
    // subtitle, mute, invitation link, divider, progress and loaded LiveData values.
    super(_bindingComponent, _root, 6);
    this.rootLayout = rootLayout;
    this.copyRoomText = copyRoomText;
    this.deleteRoomText = deleteRoomText;
    this.invitationLinkLayout = invitationLinkLayout;
    this.invitationLinkCopyButton = invitationLinkCopyButton;
    this.invitationLinkProgress = invitationLinkProgress;
    this.invitationLinkSettingButton = invitationLinkSettingButton;
    this.invitationLinkSwitch = invitationLinkSwitch;
    this.rootContentLayout = rootContentLayout;
    this.leaveRoomText = leaveRoomText;
    this.pushSectionLayout = pushSectionLayout;
    this.muteSectionLayout = muteSectionLayout;
    this.muteMessageText = muteMessageText;
    this.muteProgress = muteProgress;
    this.muteSwitch = muteSwitch;
    this.othersText = othersText;
    this.permissionSectionLayout = permissionSectionLayout;
    this.permissionSwitch = permissionSwitch;
    this.permissionSwitchLabel = permissionSwitchLabel;
    this.pushSwitchLayout = pushSwitchLayout;
    this.permissionDescription = permissionDescription;
    this.permissionProgress = permissionProgress;
    this.permissionSeeMemberLayout = permissionSeeMemberLayout;
    this.permissionSeeMemberSwitch = permissionSeeMemberSwitch;
    this.permissionSendMessageLayout = permissionSendMessageLayout;
    this.permissionSendMessageSwitch = permissionSendMessageSwitch;
    this.permissionLayout = permissionLayout;
    this.permissionOthersSwitch = permissionOthersSwitch;
    this.permissionLabel = permissionLabel;
    this.pinProgress = pinProgress;
    this.pinSwitch = pinSwitch;
    this.pinSwitchLayout = pinSwitchLayout;
    this.pinLayout = pinLayout;
    this.pinFrame = pinFrame;
    this.pushAllCheck = pushAllCheck;
    this.pushFrame = pushFrame;
    this.pushOffCheck = pushOffCheck;
    this.pushProgress = pushProgress;
    this.pushSwitch = pushSwitch;
    this.pushSwitchLabel = pushSwitchLabel;
    this.muteFrame = muteFrame;
    this.pushToMeCheck = pushToMeCheck;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model in mViewModel, mark it dirty and request a rebind, so the
   * views show the new model on the next bindings pass.
   */
  public abstract void setViewModel(@Nullable RoomSettingsViewModel viewModel);
}
