/*
 * Connects a room list row's views to the fields of a RoomValueAdapter$RoomViewHolder. bind looks
 * up each view by its id, casts it to the field's type, stores it, and puts a click listener on
 * the pin button. unbind drops every stored view reference. bind must run before the holder's
 * fields are read, and unbind does not change roomId.
 */
package com.pelnorel.android.shard.adapter;

import android.view.View;

import butterknife.ButterKnife;

import jp.ecstudio.chatworkandroid.R;

public class RoomValueAdapter$RoomViewHolder$$ViewBinder<T extends RoomValueAdapter$RoomViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's required-view form. If the layout lacks any of these eleven
   * ids, binding fails at once, with the quoted field description in the message, rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_room_avatar, "field 'roomAvatar'");
    target.roomAvatar = finder.castView(view, R.id.list_room_avatar, "field 'roomAvatar'");
    view = finder.findRequiredView(source, R.id.list_room_name, "field 'nameField'");
    target.nameField = finder.castView(view, R.id.list_room_name, "field 'nameField'");
    view = finder.findRequiredView(source, R.id.list_room_organization_name, "field 'orgNameField'");
    target.orgNameField = finder.castView(view, R.id.list_room_organization_name, "field 'orgNameField'");
    view = finder.findRequiredView(source, R.id.list_room_outside_icon, "field 'outsideIcon'");
    target.outsideIcon = finder.castView(view, R.id.list_room_outside_icon, "field 'outsideIcon'");
    // The description names both the field and pinClick because this one view is stored in pinIcon
    // and also gets the click listener below. It is the only view here that gets a listener.
    view = finder.findRequiredView(source, R.id.list_room_pin, "field 'pinIcon' and method 'pinClick'");
    target.pinIcon = finder.castView(view, R.id.list_room_pin, "field 'pinIcon'");
    view.setOnClickListener(
      new PinClickListener(this, target));
    view = finder.findRequiredView(source, R.id.list_room_unread_count_icon, "field 'unreadCountIcon'");
    target.unreadCountIcon = finder.castView(view, R.id.list_room_unread_count_icon, "field 'unreadCountIcon'");
    view = finder.findRequiredView(source, R.id.list_room_unread_count, "field 'unreadCount'");
    target.unreadCount = finder.castView(view, R.id.list_room_unread_count, "field 'unreadCount'");
    view = finder.findRequiredView(source, R.id.list_room_mention_count_icon, "field 'mentionCountIcon'");
    target.mentionCountIcon = finder.castView(view, R.id.list_room_mention_count_icon, "field 'mentionCountIcon'");
    view = finder.findRequiredView(source, R.id.list_room_mention_count, "field 'mentionCount'");
    target.mentionCount = finder.castView(view, R.id.list_room_mention_count, "field 'mentionCount'");
    view = finder.findRequiredView(source, R.id.list_room_task_count_icon, "field 'myTaskCountIcon'");
    target.myTaskCountIcon = finder.castView(view, R.id.list_room_task_count_icon, "field 'myTaskCountIcon'");
    view = finder.findRequiredView(source, R.id.list_room_task_count, "field 'myTaskCount'");
    target.myTaskCount = finder.castView(view, R.id.list_room_task_count, "field 'myTaskCount'");
  }

  /**
   * Clears exactly the eleven views set in bind, so the holder no longer holds on to the row's
   * view tree.
   */
  @Override public void unbind(T target) {
    target.roomAvatar = null;
    target.nameField = null;
    target.orgNameField = null;
    target.outsideIcon = null;
    target.pinIcon = null;
    target.unreadCountIcon = null;
    target.unreadCount = null;
    target.mentionCountIcon = null;
    target.mentionCount = null;
    target.myTaskCountIcon = null;
    target.myTaskCount = null;
  }
}
