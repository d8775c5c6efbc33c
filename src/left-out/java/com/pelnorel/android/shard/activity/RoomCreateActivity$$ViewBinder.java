/*
 * Wires RoomCreateActivity's layout into its public view fields and attaches its click handlers.
 * bind looks up each view by id in source, casts it into the matching field, and hands the icon,
 * create, save and edit-member views a listener built from this binder and the target. unbind sets
 * every stored view field back to null. The description strings name the field and method that
 * depend on each view, so that a missing view can be reported against them.
 */
package com.pelnorel.android.shard.activity;

import android.view.View;

import butterknife.ButterKnife;

import jp.ecstudio.chatworkandroid.R;

public class RoomCreateActivity$$ViewBinder<T extends RoomCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view object is both stored in mPresetIcon and given the icon click listener, so it
    // is looked up only once.
    view = finder.findRequiredView(source, R.id.room_create_icon, "field 'mPresetIcon' and method 'showPresetIconSelectDialog'");
    target.mPresetIcon = finder.castView(view, R.id.room_create_icon, "field 'mPresetIcon'");
    view.setOnClickListener(new PresetIconClickListener(this,target,finder));
    // Fields with no click handler are found and cast in one expression, with no local view
    // variable.
    target.mRoomName = finder.castView((View) finder.findRequiredView(source, R.id.room_create_name, "field 'mRoomName'"), R.id.room_create_name, "field 'mRoomName'");
    target.mRoomDescription = finder.castView((View) finder.findRequiredView(source, R.id.room_create_description, "field 'mRoomDescription'"), R.id.room_create_description, "field 'mRoomDescription'");
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.room_create_toolbar, "field 'mToolbar'"), R.id.room_create_toolbar, "field 'mToolbar'");
    target.mMemberLayout = finder.castView((View) finder.findRequiredView(source, R.id.member_layout, "field 'mMemberLayout'"), R.id.member_layout, "field 'mMemberLayout'");
    target.mMemberCount = finder.castView((View) finder.findRequiredView(source, R.id.member_count, "field 'mMemberCount'"), R.id.member_count, "field 'mMemberCount'");
    target.mMemberAvatar1 = finder.castView((View) finder.findRequiredView(source, R.id.member_avatar1, "field 'mMemberAvatar1'"), R.id.member_avatar1, "field 'mMemberAvatar1'");
    target.mMemberAvatar2 = finder.castView((View) finder.findRequiredView(source, R.id.member_avatar2, "field 'mMemberAvatar2'"), R.id.member_avatar2, "field 'mMemberAvatar2'");
    target.mMemberAvatar3 = finder.castView((View) finder.findRequiredView(source, R.id.member_avatar3, "field 'mMemberAvatar3'"), R.id.member_avatar3, "field 'mMemberAvatar3'");
    target.mMemberAvatar4 = finder.castView((View) finder.findRequiredView(source, R.id.member_avatar4, "field 'mMemberAvatar4'"), R.id.member_avatar4, "field 'mMemberAvatar4'");
    target.mMemberAvatar5 = finder.castView((View) finder.findRequiredView(source, R.id.member_avatar5, "field 'mMemberAvatar5'"), R.id.member_avatar5, "field 'mMemberAvatar5'");
    target.mMemberAvatar6 = finder.castView((View) finder.findRequiredView(source, R.id.member_avatar6, "field 'mMemberAvatar6'"), R.id.member_avatar6, "field 'mMemberAvatar6'");
    // The create and save buttons both name editConfirmedRoomChat in their descriptions, but each
    // gets its own listener class.
    view = finder.findRequiredView(source, R.id.create_chat, "field 'mCreateChat' and method 'editConfirmedRoomChat'");
    target.mCreateChat = finder.castView(view, R.id.create_chat, "field 'mCreateChat'");
    view.setOnClickListener(new CreateChatClickListener(this,target));
    view = finder.findRequiredView(source, R.id.save_chat, "field 'mSaveChat' and method 'editConfirmedRoomChat'");
    target.mSaveChat = finder.castView(view, R.id.save_chat, "field 'mSaveChat'");
    view.setOnClickListener(new SaveChatClickListener(this,target));
    target.mEmptyBadge = finder.castView((View) finder.findRequiredView(source, R.id.empty_badge, "field 'mEmptyBadge'"), R.id.empty_badge, "field 'mEmptyBadge'");
    // The edit-member view is only given a listener and is never stored in a field, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.edit_room_member, "method 'showRoomMember'");
    view.setOnClickListener(new EditMembersClickListener(this,target));
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mPresetIcon = null;
    target.mRoomName = null;
    target.mRoomDescription = null;
    target.mToolbar = null;
    target.mMemberLayout = null;
    target.mMemberCount = null;
    target.mMemberAvatar1 = null;
    target.mMemberAvatar2 = null;
    target.mMemberAvatar3 = null;
    target.mMemberAvatar4 = null;
    target.mMemberAvatar5 = null;
    target.mMemberAvatar6 = null;
    target.mCreateChat = null;
    target.mSaveChat = null;
    target.mEmptyBadge = null;
  }
}
