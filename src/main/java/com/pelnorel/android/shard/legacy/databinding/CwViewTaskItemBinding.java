/*
 * Abstract binding for the cw_view_task_item layout, holding 22 view references. They cover
 * flexbox rows for the assigned room, assignee, assigner, body and tools, with their avatars,
 * labels and names, plus a limit TextView, a target layout, four tool icons, two status buttons
 * and the root content layout. The Impl fills every reference from a mapped view array, and the
 * static inflate method builds the layout through the default binding component. No observable
 * fields are tracked.
 */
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
    LOCAL_FIELD_COUNT = 0;
  }

  public CwViewTaskItemBinding(Object _bindingComponent, View _root,
      FlexboxLayout taskItemAssignRoom, ImageView taskItemAssignRoomAvatar, TextView taskItemAssignRoomName,
      TextView taskItemAssigneeLabel, ImageView taskItemAssigneeAvatar, TextView taskItemAssigneeName,
      FlexboxLayout taskItemAssigneeWrapper, TextView taskItemAssignerLabel,
      ImageView taskItemAssignerAvatar, TextView taskItemAssignerName,
      FlexboxLayout taskItemAssignerWrapper, FlexboxLayout taskItemBody, TextView taskItemLimit,
      LinearLayout taskItemTarget, FlexboxLayout taskItemTools,
      ImageView taskItemToolsChat, ImageView taskItemToolsDelete, ImageView taskItemToolsEdit,
      ImageView taskItemToolsInfo, MaterialButton taskItemToolsStatusDone,
      MaterialButton taskItemToolsStatusOpen, LinearLayout taskItemContent) {
    // The Impl passes arguments in this parameter order but takes each from the array slot of its
    // view id, not in sequence; taskItemContent, the last parameter, is the root at index 0.
    super(_bindingComponent, _root, 0);
    this.taskItemAssignRoom = taskItemAssignRoom;
    this.taskItemAssignRoomAvatar = taskItemAssignRoomAvatar;
    this.taskItemAssignRoomName = taskItemAssignRoomName;
    this.taskItemAssigneeLabel = taskItemAssigneeLabel;
    this.taskItemAssigneeAvatar = taskItemAssigneeAvatar;
    this.taskItemAssigneeName = taskItemAssigneeName;
    this.taskItemAssigneeWrapper = taskItemAssigneeWrapper;
    this.taskItemAssignerLabel = taskItemAssignerLabel;
    this.taskItemAssignerAvatar = taskItemAssignerAvatar;
    this.taskItemAssignerName = taskItemAssignerName;
    this.taskItemAssignerWrapper = taskItemAssignerWrapper;
    this.taskItemBody = taskItemBody;
    this.taskItemLimit = taskItemLimit;
    this.taskItemTarget = taskItemTarget;
    this.taskItemTools = taskItemTools;
    this.taskItemToolsChat = taskItemToolsChat;
    this.taskItemToolsDelete = taskItemToolsDelete;
    this.taskItemToolsEdit = taskItemToolsEdit;
    this.taskItemToolsInfo = taskItemToolsInfo;
    this.taskItemToolsStatusDone = taskItemToolsStatusDone;
    this.taskItemToolsStatusOpen = taskItemToolsStatusOpen;
    this.taskItemContent = taskItemContent;
  }

  public final FlexboxLayout taskItemAssignRoom;

  public final ImageView taskItemAssignRoomAvatar;

  public final TextView taskItemAssignRoomName;

  /**
   * Filled from the view whose id is task_item_assignee, which does not match this field's name.
   */
  public final TextView taskItemAssigneeLabel;

  public final ImageView taskItemAssigneeAvatar;

  public final TextView taskItemAssigneeName;

  public final FlexboxLayout taskItemAssigneeWrapper;

  /**
   * Likewise filled from the view whose id is task_item_assigner.
   */
  public final TextView taskItemAssignerLabel;

  public final ImageView taskItemAssignerAvatar;

  public final TextView taskItemAssignerName;

  public final FlexboxLayout taskItemAssignerWrapper;

  /**
   * Filled from index 1, the first id registered in the Impl's map.
   */
  public final FlexboxLayout taskItemBody;

  public final TextView taskItemLimit;

  public final LinearLayout taskItemTarget;

  public final FlexboxLayout taskItemTools;

  public final ImageView taskItemToolsChat;

  public final ImageView taskItemToolsDelete;

  public final ImageView taskItemToolsEdit;

  public final ImageView taskItemToolsInfo;

  /**
   * Status-done and status-open are MaterialButtons, while the info, chat, edit and delete tools
   * are ImageViews.
   */
  public final MaterialButton taskItemToolsStatusDone;

  public final MaterialButton taskItemToolsStatusOpen;

  /**
   * The root view of the layout, taken from bindings[0].
   */
  public final LinearLayout taskItemContent;

  /**
   * attachToRoot decides whether the inflated tree is added to root.
   */
  public static CwViewTaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CwViewTaskItemBinding>inflateInternal(inflater, R.layout.cw_view_task_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
