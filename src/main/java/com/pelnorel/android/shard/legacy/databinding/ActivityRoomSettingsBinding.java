/*
 * Holds the room settings screen's views as final fields, plus a RoomSettingsViewModel slot. The
 * constructor receives every view by position and copies each into the field of the same name. The
 * subclass then reads these fields when it applies LiveData values. The parameter order is a
 * contract with the subclass's super call, which passes entries from its bindings array by index.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.RoomSettingsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ActivityRoomSettingsBinding extends ViewDataBinding {
  /**
   * In the subclass its visibility follows invitationLinkEnabled: VISIBLE when true, GONE when
   * false or null.
   */
  public final ConstraintLayout inviteLinkLayout;

  public final TextView copyRoomLabel;

  public final TextView deleteRoomLabel;

  /**
   * Its visibility follows invitationLinkPending in the subclass, together with
   * inviteLinkContentLayout and the subclass's own inviteLinkDivider.
   */
  public final ConstraintLayout inviteLinkSectionLayout;

  public final MaterialButton inviteLinkCopyButton;

  public final CircularProgressIndicator invitationLinkProgress;

  public final MaterialButton inviteLinkSettingButton;

  public final SwitchMaterial invitationLinkSwitch;

  /**
   * Its visibility follows the view model's canEditRoom, along with the mute and push layouts and
   * the three push frames.
   */
  public final ConstraintLayout inviteLinkSwitchLayout;

  public final ConstraintLayout inviteLinkContentLayout;

  public final TextView leaveRoomLabel;

  /**
   * Shown only when canEditRoom is true, and set in the same subclass step as muteLayout.
   */
  public final ConstraintLayout muteSwitchLayout;

  public final ConstraintLayout muteLayout;

  public final TextView muteMessage;

  public final CircularProgressIndicator muteProgress;

  /**
   * executeBindings() never writes to this switch or to muteProgress, so nothing in the binding
   * sets their state.
   */
  public final SwitchMaterial muteSwitch;

  public final TextView othersLabel;

  /**
   * Clickable only when pinned is true, and passed to ViewExtKt.setVisible() with the
   * notificationEnabled value.
   */
  public final ConstraintLayout permissionSubOptionLayout;

  /**
   * Enabled only when pinned is true. On SDK 11 or above its alpha is 1.0 when pinned and 0.5
   * otherwise.
   */
  public final SwitchMaterial permissionSubOptionSwitch;

  /**
   * Its text color is read from a color resource chosen by pinned, the same pair that
   * permissionOptionLabel uses.
   */
  public final TextView permissionSubOptionLabel;

  /**
   * Passed to ViewExtKt.setVisible() with notificationEnabled, like the description and the
   * see-member, send-message and option layouts.
   */
  public final ConstraintLayout permissionLayout;

  public final TextView permissionDescription;

  public final CircularProgressIndicator permissionProgress;

  public final ConstraintLayout permissionSeeMemberLayout;

  public final SwitchMaterial permissionSeeMemberSwitch;

  public final ConstraintLayout permissionSendMessageLayout;

  public final SwitchMaterial permissionSendMessageSwitch;

  /**
   * Handled like permissionSubOptionLayout: clickability follows pinned, and notificationEnabled
   * goes to ViewExtKt.setVisible().
   */
  public final ConstraintLayout permissionOptionLayout;

  public final SwitchMaterial permissionOptionSwitch;

  public final TextView permissionOptionLabel;

  public final CircularProgressIndicator pinProgress;

  /**
   * Neither this switch, pinProgress nor pinSwitchLayout is written by executeBindings().
   */
  public final SwitchMaterial pinSwitch;

  public final ConstraintLayout pinSwitchLayout;

  public final ConstraintLayout pushLayout;

  /**
   * Its visibility follows canEditRoom, while pushAllCheck and the other CheckedTextViews are not
   * written by the binding.
   */
  public final FrameLayout pushAllFrame;

  public final CheckedTextView pushAllCheck;

  public final FrameLayout pushOffFrame;

  public final CheckedTextView pushOffCheck;

  public final CircularProgressIndicator pushProgress;

  /**
   * pushSwitch, pushSwitchLabel and pushProgress are only held here, and the subclass sets nothing
   * on them.
   */
  public final SwitchMaterial pushSwitch;

  public final TextView pushSwitchLabel;

  public final FrameLayout pushToMeCheckFrame;

  public final CheckedTextView pushToMeCheck;

  /**
   * Mapped from the room settings toolbar id, and the binding sets nothing on it.
   */
  public final Toolbar toolbar;

  /**
   * Read once at the start of each executeBindings() pass in the subclass. When it is null, no LiveData is read
   * and every computed value keeps its default.
   */
  public RoomSettingsViewModel viewModel;

  /**
   * No argument is checked, so whatever the subclass passes, null included, ends up in the field.
   * A swap of two parameters of the same type, such as two ConstraintLayouts, compiles and binds
   * the wrong view.
   */
  public ActivityRoomSettingsBinding(Object _bindingComponent, View _root,
      ConstraintLayout inviteLinkLayout, TextView copyRoomLabel, TextView deleteRoomLabel,
      ConstraintLayout inviteLinkSectionLayout, MaterialButton inviteLinkCopyButton,
      CircularProgressIndicator invitationLinkProgress, MaterialButton inviteLinkSettingButton,
      SwitchMaterial invitationLinkSwitch,
      ConstraintLayout inviteLinkSwitchLayout, ConstraintLayout inviteLinkContentLayout,
      TextView leaveRoomLabel, ConstraintLayout muteSwitchLayout, ConstraintLayout muteLayout,
      TextView muteMessage, CircularProgressIndicator muteProgress, SwitchMaterial muteSwitch,
      TextView othersLabel, ConstraintLayout permissionSubOptionLayout,
      SwitchMaterial permissionSubOptionSwitch, TextView permissionSubOptionLabel,
      ConstraintLayout permissionLayout, TextView permissionDescription,
      CircularProgressIndicator permissionProgress, ConstraintLayout permissionSeeMemberLayout,
      SwitchMaterial permissionSeeMemberSwitch, ConstraintLayout permissionSendMessageLayout,
      SwitchMaterial permissionSendMessageSwitch, ConstraintLayout permissionOptionLayout,
      SwitchMaterial permissionOptionSwitch, TextView permissionOptionLabel,
      CircularProgressIndicator pinProgress, SwitchMaterial pinSwitch,
      ConstraintLayout pinSwitchLayout, ConstraintLayout pushLayout, FrameLayout pushAllFrame,
      CheckedTextView pushAllCheck, FrameLayout pushOffFrame, CheckedTextView pushOffCheck,
      CircularProgressIndicator pushProgress, SwitchMaterial pushSwitch, TextView pushSwitchLabel,
      FrameLayout pushToMeCheckFrame, CheckedTextView pushToMeCheck, Toolbar toolbar) {
    // 6 matches the six observed LiveData fields. The subclass's onFieldChange() handles them as localFieldId
    // 0 to 5, and executeBindings() passes the same ids to updateLiveDataRegistration().
    super(_bindingComponent, _root, 6);
    this.inviteLinkLayout = inviteLinkLayout;
    this.copyRoomLabel = copyRoomLabel;
    this.deleteRoomLabel = deleteRoomLabel;
    this.inviteLinkSectionLayout = inviteLinkSectionLayout;
    this.inviteLinkCopyButton = inviteLinkCopyButton;
    this.invitationLinkProgress = invitationLinkProgress;
    this.inviteLinkSettingButton = inviteLinkSettingButton;
    this.invitationLinkSwitch = invitationLinkSwitch;
    this.inviteLinkSwitchLayout = inviteLinkSwitchLayout;
    this.inviteLinkContentLayout = inviteLinkContentLayout;
    this.leaveRoomLabel = leaveRoomLabel;
    this.muteSwitchLayout = muteSwitchLayout;
    this.muteLayout = muteLayout;
    this.muteMessage = muteMessage;
    this.muteProgress = muteProgress;
    this.muteSwitch = muteSwitch;
    this.othersLabel = othersLabel;
    this.permissionSubOptionLayout = permissionSubOptionLayout;
    this.permissionSubOptionSwitch = permissionSubOptionSwitch;
    this.permissionSubOptionLabel = permissionSubOptionLabel;
    this.permissionLayout = permissionLayout;
    this.permissionDescription = permissionDescription;
    this.permissionProgress = permissionProgress;
    this.permissionSeeMemberLayout = permissionSeeMemberLayout;
    this.permissionSeeMemberSwitch = permissionSeeMemberSwitch;
    this.permissionSendMessageLayout = permissionSendMessageLayout;
    this.permissionSendMessageSwitch = permissionSendMessageSwitch;
    this.permissionOptionLayout = permissionOptionLayout;
    this.permissionOptionSwitch = permissionOptionSwitch;
    this.permissionOptionLabel = permissionOptionLabel;
    this.pinProgress = pinProgress;
    this.pinSwitch = pinSwitch;
    this.pinSwitchLayout = pinSwitchLayout;
    this.pushLayout = pushLayout;
    this.pushAllFrame = pushAllFrame;
    this.pushAllCheck = pushAllCheck;
    this.pushOffFrame = pushOffFrame;
    this.pushOffCheck = pushOffCheck;
    this.pushProgress = pushProgress;
    this.pushSwitch = pushSwitch;
    this.pushSwitchLabel = pushSwitchLabel;
    this.pushToMeCheckFrame = pushToMeCheckFrame;
    this.pushToMeCheck = pushToMeCheck;
    this.toolbar = toolbar;
  }
}
