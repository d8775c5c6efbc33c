/*
 * Enumerates the app's notification channel kinds, each with an importance level and a prefix used
 * to build per-account channel IDs of the form prefix-accountId. getOrCreateChannelId registers a
 * missing channel on first use, naming it by its prefix, while getRegisteredChannelId only looks a
 * channel up and falls back to the bare prefix when the per-account channel is not registered. The
 * companion variant builds the ID for the current account.
 */
package com.pelnorel.android.shard.type

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationManagerCompat.IMPORTANCE_DEFAULT
import androidx.core.app.NotificationManagerCompat.IMPORTANCE_HIGH
import androidx.core.app.NotificationManagerCompat.IMPORTANCE_LOW
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.model.Me

/**
 * 通知チャンネル
 */
enum class CwNotificationChannel(
  /** チャンネル重要度 */
  val importance: Int,
  internal val channelPrefix: String
) {
  ROOM(
    importance = IMPORTANCE_DEFAULT,
    channelPrefix = "ROOM"
  ),

  MEMBER(
    importance = IMPORTANCE_DEFAULT,
    channelPrefix = "MEMBER"
  ),

  TASK(
    importance = IMPORTANCE_DEFAULT,
    channelPrefix = "TASK"
  ),

  MESSAGE(
    importance = IMPORTANCE_HIGH,
    channelPrefix = "MESSAGE"
  ),

  CONTACT(
    importance = IMPORTANCE_DEFAULT,
    channelPrefix = "CONTACT"
  ),

  FILE_UPLOAD(
    importance = IMPORTANCE_LOW,
    channelPrefix = "FILE_UPLOAD"
  ),

  CW_LIVE(
    importance = IMPORTANCE_LOW,
    channelPrefix = "CW_LIVE"
  ),

  CW_LIVE_CALL(
    importance = IMPORTANCE_LOW,
    channelPrefix = "CW_LIVE_CALL"
  ),

  CW_LIVE_START(
    importance = IMPORTANCE_HIGH,
    channelPrefix = "CW_LIVE_START"
  ),

  SUMMARY(
    importance = IMPORTANCE_LOW,
    channelPrefix = "SUMMARY"
  );

  /** 通知マネージャー */
  private val notificationManager = NotificationManagerCompat.from(CwApplication.context())

  /**
   * チャンネルIDを生成する
   *
   * <CwNotificationChannel.channelPrefix>-<AccountId>を生成する
   *
   * @return チャンネルID文字列
   */
  fun getChannelId(accountId: Long) = "$channelPrefix-$accountId"

  /**
   * 引数accountIdに対応する登録された通知チャンネルIDを返却する
   */
  internal fun getRegisteredChannelId(accountId: Long): String {
    val channelId = getChannelId(accountId)

    // If the per-account channel was never created, the bare prefix is returned, e.g. MESSAGE
    // instead of MESSAGE-42, so the result can differ from getChannelId.
    return notificationManager.getNotificationChannel(
      channelId
    )?.id ?: channelPrefix
  }

  /**
   * notificationManagerに登録された accountId のチャンネルIDを返却する. 未登録の場合は作成する
   */
  fun getOrCreateChannelId(notificationManager: NotificationManagerCompat, accountId: Long): String {
    // Works on the manager passed in rather than the enum's own field; for MESSAGE and account 42
    // the result is MESSAGE-42 either way.
    val channelId = getChannelId(accountId)
    // Creation happens only when no channel with this ID exists, so repeated calls do not rebuild
    // it and an existing channel's importance is left unchanged.
    if (notificationManager.getNotificationChannel(channelId) == null) {
      notificationManager.createNotificationChannel(
        NotificationChannelCompat.Builder(channelId, importance).setName(channelPrefix).build()
      )
    }
    return channelId
  }

  /**
   * Uses Me.myId(), so the ID follows the current account; unlike getRegisteredChannelId, it
   * does not check registration.
   */
  companion object {

    /**
     * 自分のアカウントIDでチャンネルIDを生成する
     *
     * <CwNotificationChannel.channelPrefix>-<AccountId>を生成する
     *
     * @return チャンネルID文字列
     */
    fun getChannelId(channel: CwNotificationChannel) = channel.getChannelId(Me.myId())

  }
}
