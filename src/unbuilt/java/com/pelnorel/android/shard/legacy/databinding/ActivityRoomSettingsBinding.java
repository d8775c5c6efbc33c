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

/**
 * Holds the settings screen's views and the view model bound into them. Every view is supplied
 * positionally by the subclass from its bindings array.
 */
public abstract class ActivityRoomSettingsBinding extends ViewDataBinding {
  public final ConstraintLayout inviteLinkLayout;

  public final TextView roomSettingsCopyRoom;

  public final TextView roomSettingsDeleteRoom;

  public final ConstraintLayout inviteLinkSectionLayout;

  public final MaterialButton roomSettingsInvitationLinkCopy;

  public final CircularProgressIndicator roomSettingsInvitationLinkProgress;

  public final MaterialButton roomSettingsInvitationLinkSetting;

  public final SwitchMaterial roomSettingsInvitationLinkSwitch;

  public final ConstraintLayout roomSettingsInvitationLinkSwitchLayout;

  public final ConstraintLayout inviteLinkContentLayout;

  public final TextView roomSettingsLeaveRoom;

  public final ConstraintLayout roomSettingsMute;

  public final ConstraintLayout roomSettingsMuteCategory;

  public final TextView roomSettingsMuteMessage;

  public final CircularProgressIndicator roomSettingsMuteProgress;

  public final SwitchMaterial roomSettingsMuteSwitch;

  public final TextView roomSettingsOthers;

  public final ConstraintLayout roomSettingsPermissionAddTask;

  public final SwitchMaterial roomSettingsPermissionAddTaskSwitch;

  public final TextView roomSettingsPermissionAddTaskSwitchLabel;

  public final ConstraintLayout permissionLayout;

  public final TextView permissionDescription;

  public final CircularProgressIndicator permissionProgress;

  public final ConstraintLayout roomSettingsPermissionSeeMember;

  public final SwitchMaterial roomSettingsPermissionSeeMemberSwitch;

  public final ConstraintLayout roomSettingsPermissionSendMessage;

  public final SwitchMaterial roomSettingsPermissionSendMessageSwitch;

  public final ConstraintLayout roomSettingsPermissionUploadFile;

  public final SwitchMaterial roomSettingsPermissionUploadFileSwitch;

  public final TextView roomSettingsPermissionUploadFileSwitchLabel;

  public final CircularProgressIndicator roomSettingsPinProgress;

  public final SwitchMaterial roomSettingsPinSwitch;

  public final ConstraintLayout roomSettingsPinSwitchLayout;

  public final ConstraintLayout roomSettingsPush;

  public final FrameLayout roomSettingsPushAll;

  public final CheckedTextView roomSettingsPushAllCheck;

  public final FrameLayout roomSettingsPushOff;

  public final CheckedTextView roomSettingsPushOffCheck;

  public final CircularProgressIndicator roomSettingsPushProgress;

  public final SwitchMaterial roomSettingsPushSwitch;

  public final TextView roomSettingsPushSwitchLabel;

  public final FrameLayout roomSettingsPushToMe;

  public final CheckedTextView roomSettingsPushToMeCheck;

  public final Toolbar toolbar;

  /**
   * Read once at the start of each executeBindings() pass in the subclass. When it is null, no LiveData is read
   * and every computed value keeps its default.
   */
  public RoomSettingsViewModel viewModel;

  /**
   * Parameter order is positional and must match the cast list in the private constructor of
   * ActivityRoomSettingsBindingImpl. Swapping two views of the same type still compiles but binds
   * the wrong view.
   */
  public ActivityRoomSettingsBinding(Object _bindingComponent, View _root,
      ConstraintLayout inviteLinkLayout, TextView roomSettingsCopyRoom, TextView roomSettingsDeleteRoom,
      ConstraintLayout inviteLinkSectionLayout, MaterialButton roomSettingsInvitationLinkCopy,
      CircularProgressIndicator roomSettingsInvitationLinkProgress, MaterialButton roomSettingsInvitationLinkSetting,
      SwitchMaterial roomSettingsInvitationLinkSwitch,
      ConstraintLayout roomSettingsInvitationLinkSwitchLayout, ConstraintLayout inviteLinkContentLayout,
      TextView roomSettingsLeaveRoom, ConstraintLayout roomSettingsMute, ConstraintLayout roomSettingsMuteCategory,
      TextView roomSettingsMuteMessage, CircularProgressIndicator roomSettingsMuteProgress, SwitchMaterial roomSettingsMuteSwitch,
      TextView roomSettingsOthers, ConstraintLayout roomSettingsPermissionAddTask,
      SwitchMaterial roomSettingsPermissionAddTaskSwitch, TextView roomSettingsPermissionAddTaskSwitchLabel,
      ConstraintLayout permissionLayout, TextView permissionDescription,
      CircularProgressIndicator permissionProgress, ConstraintLayout roomSettingsPermissionSeeMember,
      SwitchMaterial roomSettingsPermissionSeeMemberSwitch, ConstraintLayout roomSettingsPermissionSendMessage,
      SwitchMaterial roomSettingsPermissionSendMessageSwitch, ConstraintLayout roomSettingsPermissionUploadFile,
      SwitchMaterial roomSettingsPermissionUploadFileSwitch, TextView roomSettingsPermissionUploadFileSwitchLabel,
      CircularProgressIndicator roomSettingsPinProgress, SwitchMaterial roomSettingsPinSwitch,
      ConstraintLayout roomSettingsPinSwitchLayout, ConstraintLayout roomSettingsPush, FrameLayout roomSettingsPushAll,
      CheckedTextView roomSettingsPushAllCheck, FrameLayout roomSettingsPushOff, CheckedTextView roomSettingsPushOffCheck,
      CircularProgressIndicator roomSettingsPushProgress, SwitchMaterial roomSettingsPushSwitch, TextView roomSettingsPushSwitchLabel,
      FrameLayout roomSettingsPushToMe, CheckedTextView roomSettingsPushToMeCheck, Toolbar toolbar) {
    // 6 matches the six observed LiveData fields. The subclass's onFieldChange() handles them as localFieldId
    // 0 to 5, and executeBindings() passes the same ids to updateLiveDataRegistration().
    super(_bindingComponent, _root, 6);
    this.inviteLinkLayout = inviteLinkLayout;
    this.roomSettingsCopyRoom = roomSettingsCopyRoom;
    this.roomSettingsDeleteRoom = roomSettingsDeleteRoom;
    this.inviteLinkSectionLayout = inviteLinkSectionLayout;
    this.roomSettingsInvitationLinkCopy = roomSettingsInvitationLinkCopy;
    this.roomSettingsInvitationLinkProgress = roomSettingsInvitationLinkProgress;
    this.roomSettingsInvitationLinkSetting = roomSettingsInvitationLinkSetting;
    this.roomSettingsInvitationLinkSwitch = roomSettingsInvitationLinkSwitch;
    this.roomSettingsInvitationLinkSwitchLayout = roomSettingsInvitationLinkSwitchLayout;
    this.inviteLinkContentLayout = inviteLinkContentLayout;
    this.roomSettingsLeaveRoom = roomSettingsLeaveRoom;
    this.roomSettingsMute = roomSettingsMute;
    this.roomSettingsMuteCategory = roomSettingsMuteCategory;
    this.roomSettingsMuteMessage = roomSettingsMuteMessage;
    this.roomSettingsMuteProgress = roomSettingsMuteProgress;
    this.roomSettingsMuteSwitch = roomSettingsMuteSwitch;
    this.roomSettingsOthers = roomSettingsOthers;
    this.roomSettingsPermissionAddTask = roomSettingsPermissionAddTask;
    this.roomSettingsPermissionAddTaskSwitch = roomSettingsPermissionAddTaskSwitch;
    this.roomSettingsPermissionAddTaskSwitchLabel = roomSettingsPermissionAddTaskSwitchLabel;
    this.permissionLayout = permissionLayout;
    this.permissionDescription = permissionDescription;
    this.permissionProgress = permissionProgress;
    this.roomSettingsPermissionSeeMember = roomSettingsPermissionSeeMember;
    this.roomSettingsPermissionSeeMemberSwitch = roomSettingsPermissionSeeMemberSwitch;
    this.roomSettingsPermissionSendMessage = roomSettingsPermissionSendMessage;
    this.roomSettingsPermissionSendMessageSwitch = roomSettingsPermissionSendMessageSwitch;
    this.roomSettingsPermissionUploadFile = roomSettingsPermissionUploadFile;
    this.roomSettingsPermissionUploadFileSwitch = roomSettingsPermissionUploadFileSwitch;
    this.roomSettingsPermissionUploadFileSwitchLabel = roomSettingsPermissionUploadFileSwitchLabel;
    this.roomSettingsPinProgress = roomSettingsPinProgress;
    this.roomSettingsPinSwitch = roomSettingsPinSwitch;
    this.roomSettingsPinSwitchLayout = roomSettingsPinSwitchLayout;
    this.roomSettingsPush = roomSettingsPush;
    this.roomSettingsPushAll = roomSettingsPushAll;
    this.roomSettingsPushAllCheck = roomSettingsPushAllCheck;
    this.roomSettingsPushOff = roomSettingsPushOff;
    this.roomSettingsPushOffCheck = roomSettingsPushOffCheck;
    this.roomSettingsPushProgress = roomSettingsPushProgress;
    this.roomSettingsPushSwitch = roomSettingsPushSwitch;
    this.roomSettingsPushSwitchLabel = roomSettingsPushSwitchLabel;
    this.roomSettingsPushToMe = roomSettingsPushToMe;
    this.roomSettingsPushToMeCheck = roomSettingsPushToMeCheck;
    this.toolbar = toolbar;
  }
}
