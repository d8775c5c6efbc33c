/*
 * Holds the views of one room list row together with the id of the room the row currently shows.
 * It binds the views in the constructor and toggles that room's pin when the pin button is
 * clicked.
 */
package com.pelnorel.android.shard.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnorel.android.shard.manager.RoomPinManager;

import jp.ecstudio.chatworkandroid.R;

public class RoomValueAdapter$RoomViewHolder {
  @Bind(R.id.list_room_avatar) ImageView roomAvatar;

  @Bind(R.id.list_room_name) TextView nameField;

  @Bind(R.id.list_room_organization_name) TextView orgNameField;

  @Bind(R.id.list_room_outside_icon) ImageView outsideIcon;

  @Bind(R.id.list_room_pin) ImageButton pinIcon;

  @Bind(R.id.list_room_unread_count_icon) ImageView unreadCountIcon;

  @Bind(R.id.list_room_unread_count) TextView unreadCount;

  @Bind(R.id.list_room_mention_count_icon) ImageView mentionCountIcon;

  @Bind(R.id.list_room_mention_count) TextView mentionCount;

  @Bind(R.id.list_room_task_count_icon) ImageView myTaskCountIcon;

  @Bind(R.id.list_room_task_count) TextView myTaskCount;

  /**
   * The adapter sets this on every getView, so a recycled row's click acts on the room now
   * displayed. Until the first set, it is 0.
   */
  public long roomId;

  public RoomValueAdapter$RoomViewHolder(View view) {
    ButterKnife.bind(this, view);
  }

  @OnClick(R.id.list_room_pin)
  public void pinClick() {
    RoomPinManager.togglePin(roomId);
  }
}
