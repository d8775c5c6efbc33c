package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public abstract class CwViewTaskItemBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    // Must match the 0 handed to super below.
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Twenty-two views are taken by position. Many share a type: seven ImageViews, six TextViews,
   * five FlexboxLayouts, two LinearLayouts and two MaterialButtons. A reordered argument still
   * compiles but binds the wrong view.
   */
  public CwViewTaskItemBinding(Object _bindingComponent, View _root,
      FlexboxLayout taskItemBody, ImageView taskItemTarget, TextView taskItemAssignRoom,
      TextView taskItemAssignRoomName, ImageView taskItemAssignRoomAvatar, TextView taskItemAssignee,
      FlexboxLayout taskItemAssigneeWrapper, TextView taskItemAssigneeName,
      ImageView taskItemAssigneeAvatar, TextView taskItemAssignerName,
      FlexboxLayout taskItemAssignerWrapper, FlexboxLayout taskItemTools, TextView taskItemLimit,
      LinearLayout taskItemToolsWrapper, FlexboxLayout taskItemToolsInfoWrapper,
      ImageView taskItemAssignerAvatar, ImageView taskItemToolsInfo, ImageView taskItemToolsChat,
      ImageView taskItemToolsEdit, MaterialButton taskItemToolsDelete,
      MaterialButton taskItemToolsStatusDone, LinearLayout taskItemToolsStatusOpenLayout) {
    // Passes 0, the same value as LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.taskItemBody = taskItemBody;
    this.taskItemTarget = taskItemTarget;
    this.taskItemAssignRoom = taskItemAssignRoom;
    this.taskItemAssignRoomName = taskItemAssignRoomName;
    this.taskItemAssignRoomAvatar = taskItemAssignRoomAvatar;
    this.taskItemAssignee = taskItemAssignee;
    this.taskItemAssigneeWrapper = taskItemAssigneeWrapper;
    this.taskItemAssigneeName = taskItemAssigneeName;
    this.taskItemAssigneeAvatar = taskItemAssigneeAvatar;
    this.taskItemAssignerName = taskItemAssignerName;
    this.taskItemAssignerWrapper = taskItemAssignerWrapper;
    this.taskItemTools = taskItemTools;
    this.taskItemLimit = taskItemLimit;
    this.taskItemToolsWrapper = taskItemToolsWrapper;
    this.taskItemToolsInfoWrapper = taskItemToolsInfoWrapper;
    this.taskItemAssignerAvatar = taskItemAssignerAvatar;
    this.taskItemToolsInfo = taskItemToolsInfo;
    this.taskItemToolsChat = taskItemToolsChat;
    this.taskItemToolsEdit = taskItemToolsEdit;
    this.taskItemToolsDelete = taskItemToolsDelete;
    this.taskItemToolsStatusDone = taskItemToolsStatusDone;
    this.taskItemToolsStatusOpenLayout = taskItemToolsStatusOpenLayout;
  }

  public final FlexboxLayout taskItemBody;

  public final ImageView taskItemTarget;

  public final TextView taskItemAssignRoom;

  public final TextView taskItemAssignRoomName;

  public final ImageView taskItemAssignRoomAvatar;

  public final TextView taskItemAssignee;

  public final FlexboxLayout taskItemAssigneeWrapper;

  public final TextView taskItemAssigneeName;

  public final ImageView taskItemAssigneeAvatar;

  public final TextView taskItemAssignerName;

  public final FlexboxLayout taskItemAssignerWrapper;

  public final FlexboxLayout taskItemTools;

  public final TextView taskItemLimit;

  public final LinearLayout taskItemToolsWrapper;

  public final FlexboxLayout taskItemToolsInfoWrapper;

  public final ImageView taskItemAssignerAvatar;

  public final ImageView taskItemToolsInfo;

  public final ImageView taskItemToolsChat;

  public final ImageView taskItemToolsEdit;

  /**
   * Delete and status-done are MaterialButtons, while the info, chat and edit tools are
   * ImageViews.
   */
  public final MaterialButton taskItemToolsDelete;

  public final MaterialButton taskItemToolsStatusDone;

  public final LinearLayout taskItemToolsStatusOpenLayout;

  public static CwViewTaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CwViewTaskItemBinding>inflateInternal(inflater, R.layout.cw_view_task_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
