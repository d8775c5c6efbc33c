/*
 * Builds one notification channel group per logged-in account, using the account id as the group
 * id, and creates the app's channels inside it. The channel set depends on the API level: from Q
 * onward CW_LIVE_START is added and any existing CW_LIVE_CALL channel is deleted, and below Q
 * CW_LIVE_CALL is added instead. The delete helpers remove a group's channels before removing the
 * group itself. migrateChannelsToGroup moves channels created before groups existed into the
 * current account's group. getGroupId and getGroupName read Me, so callers need a logged-in user
 * for meaningful values.
 */
package com.pelnorel.android.shard.helper

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.type.CwNotificationChannel
import jp.ecstudio.chatworkandroid.R

/**
 * 通知チャンネルの管理をするHelper
 */
object NotificationHelper {
  /**
   * Renames the generated JVM getter so that it does not clash with the public getContext()
   * method.
   */
  @get:JvmName("lazyContext")
  private val context by lazy { CwApplication.getAppContext() }

  /**
   * アプリが利用する、全てのチャンネルを作成する
   */
  fun createNotificationChannels() {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // すでにグループが作成済みの場合は何もしない
    if (notificationManager.notificationChannelGroups.any { it.id == getGroupId() }) {
      return
    }

    // Each channel's importance comes from its CwNotificationChannel entry. Room, member, task,
    // message and contact channels enable both vibration and lights.
    val roomChannel =
      NotificationChannel(
        CwNotificationChannel.getChannelId(CwNotificationChannel.ROOM),
        context.getString(R.string.groupchat),
        CwNotificationChannel.ROOM.importance
      ).apply {
        description = context.getString(R.string.channel_description_room)
        enableVibration(true)
        enableLights(true)
      }

    val memberChannel =
      NotificationChannel(
        CwNotificationChannel.getChannelId(CwNotificationChannel.MEMBER),
        context.getString(R.string.member),
        CwNotificationChannel.MEMBER.importance
      ).apply {
        description = context.getString(R.string.channel_description_member)
        enableVibration(true)
        enableLights(true)
      }

    val taskChannel =
      NotificationChannel(
        CwNotificationChannel.getChannelId(CwNotificationChannel.TASK),
        context.getString(R.string.task),
        CwNotificationChannel.TASK.importance
      ).apply {
        description = context.getString(R.string.channel_description_task)
        enableVibration(true)
        enableLights(true)
      }

    val messageChannel =
      NotificationChannel(
        CwNotificationChannel.getChannelId(CwNotificationChannel.MESSAGE),
        context.getString(R.string.message),
        CwNotificationChannel.MESSAGE.importance
      ).apply {
        description = context.getString(R.string.channel_description_message)
        enableVibration(true)
        enableLights(true)
      }

    val contactChannel =
      NotificationChannel(
        CwNotificationChannel.getChannelId(CwNotificationChannel.CONTACT),
        context.getString(R.string.contact),
        CwNotificationChannel.CONTACT.importance
      ).apply {
        description = context.getString(R.string.channel_description_contact)
        enableVibration(true)
        enableLights(true)
      }

    // The file upload, live, live call and summary channels are created with vibration and lights
    // turned off.
    val fileUploadChannel =
      NotificationChannel(
        CwNotificationChannel.getChannelId(CwNotificationChannel.FILE_UPLOAD),
        context.getString(R.string.file),
        CwNotificationChannel.FILE_UPLOAD.importance
      ).apply {
        description = context.getString(R.string.channel_description_file_upload)
        enableVibration(false)
        enableLights(false)
      }

    val cwLiveChannel =
      NotificationChannel(
        CwNotificationChannel.getChannelId(CwNotificationChannel.CW_LIVE),
        context.getString(R.string.channel_cw_live),
        CwNotificationChannel.CW_LIVE.importance
      ).apply {
        description = context.getString(R.string.channel_description_cw_live)
        enableVibration(false)
        enableLights(false)
      }

    val cwLiveCallChannel =
      NotificationChannel(
        CwNotificationChannel.getChannelId(CwNotificationChannel.CW_LIVE_CALL),
        context.getString(R.string.channel_cw_live_call),
        CwNotificationChannel.CW_LIVE_CALL.importance
      ).apply {
        description = context.getString(R.string.channel_description_cw_live_call)
        enableVibration(false)
        enableLights(false)
      }

    // Uses the same name and description strings as the live call channel, but enables vibration
    // and lights.
    val cwLiveStartChannel =
      NotificationChannel(
        CwNotificationChannel.getChannelId(CwNotificationChannel.CW_LIVE_START),
        context.getString(R.string.channel_cw_live_call),
        CwNotificationChannel.CW_LIVE_START.importance
      ).apply {
        description = context.getString(R.string.channel_description_cw_live_call)
        enableVibration(true)
        enableLights(true)
      }

    val summaryChannel =
      NotificationChannel(
        CwNotificationChannel.getChannelId(CwNotificationChannel.SUMMARY),
        context.getString(R.string.push_notification),
        CwNotificationChannel.SUMMARY.importance
      ).apply {
        description = context.getString(R.string.push_notification)
        enableVibration(false)
        enableLights(false)
      }

    // Eight channels are always included, and exactly one of the two call channels is added below,
    // so nine channels are created.
    val channels = arrayListOf(
      roomChannel,
      memberChannel,
      taskChannel,
      messageChannel,
      contactChannel,
      fileUploadChannel,
      cwLiveChannel,
      summaryChannel
    )

    // On Q and later, the start channel replaces the call channel, and the call channel's id is
    // deleted in case an earlier run created it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      channels.add(cwLiveStartChannel)

      // 既存のCW_LIVE_CALLチャンネルは削除する
      val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      manager.deleteNotificationChannel(cwLiveCallChannel.id)
    } else {
      // Below Q, the call channel is created, and CW_LIVE_START is never created.
      channels.add(cwLiveCallChannel)
    }

    // The group must exist before the channels that reference it are created, so it is created
    // before the group is assigned to each channel.
    notificationManager.createNotificationChannelGroup(NotificationChannelGroup(getGroupId(), getGroupName()))
    for (channel in channels) {
      channel.group = getGroupId()
    }
    notificationManager.createNotificationChannels(channels)
  }

  /**
   * 全てのチャンネルとグループを削除する
   *
   * 正常にチャンネルを全削除したい場合以外は呼び出さないこと
   */
  fun deleteAllChannels() {
    // Removes the groups of every account, not only the current one. Channels that belong to no
    // group are left in place.
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val groupList = notificationManager.notificationChannelGroups
    for (group in groupList) {
      val channelList = group.channels
      for (channel in channelList) {
        notificationManager.deleteNotificationChannel(channel.id)
      }
      notificationManager.deleteNotificationChannelGroup(group.id)
    }
  }

  /**
   * 通知チャンネルグループを削除します
   *
   * @param groupId グループID、nullの場合、現在ログイン中のユーザID
   */
  fun deleteChannelGroup(groupId: String?) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val groupList = notificationManager.notificationChannelGroups
    // A null groupId falls back to the current account's group. If no group matches, nothing is
    // deleted.
    val group = groupList.firstOrNull { it.id == (groupId ?: this.getGroupId()) }
    if (group != null) {
      for (channel in group.channels) {
        notificationManager.deleteNotificationChannel(channel.id)
      }
      notificationManager.deleteNotificationChannelGroup(group.id)
    }
  }

  fun getContext(): Context {
    return context
  }

  fun getGroupId(): String {
    // Uses the account id as a string, so each stored account gets its own group.
    return Me.myId().toString()
  }

  fun getGroupName(): String {
    val name = Me.myUser().name
    val account = MultiAccountHelper.getCurrentAccount()
    // If no stored account matches, the email part renders as "null", giving a label like "name -
    // null".
    return "$name - ${account?.email}"
  }

  /**
   * アカウント機能のアップデート直後に呼び出す。
   * 現在作成済みのチャンネルをアカウントID、メールアドレスをグループとして整理する
   */
  fun migrateChannelsToGroup() {
    val context = getContext()
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // すでにグループが存在している場合は何もしない
    if (notificationManager.notificationChannelGroups.size != 0) {
      return
    }
    val channels = notificationManager.notificationChannels
    // マイグレーションする必要があるチャンネル数を満たしていないの場合
    if (channels.size < CwNotificationChannel.values().size) {
      return
    }
    // ログインされていない場合
    if (Me.isGuest()) {
      // A guest has no account id to name the group after.
      return
    }
    // 実際にチャンネルをマイグレーションする
    val channelList = ArrayList(channels)
    notificationManager.createNotificationChannelGroup(NotificationChannelGroup(getGroupId(), getGroupName()))
    for (channel in channelList) {
      // チャンネルのIDが指定したPrefixと一致する場合にのみ、グループに含める
      if (CwNotificationChannel.values().any { it.channelPrefix == channel.id }) {
        channel.group = getGroupId()
      }
    }
    // Resubmitting existing ids updates those channels in place instead of creating duplicates,
    // and Android accepts the new group only for a channel that has none yet.
    notificationManager.createNotificationChannels(channelList)
  }
}
