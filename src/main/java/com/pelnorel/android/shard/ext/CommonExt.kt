/*
 * Builds analytics events and sends them through TDUtils.quavaVio.addEvent. Each event carries the
 * account id, Me.myAccountId and the current plan name, plus fields for a reaction, a room state
 * or a debug error. These senders wrap all of their work in try and drop any Throwable. trackRoom
 * instead goes through TDUtils.track without a try.
 */
package com.pelnorel.android.shard.ext

import android.os.Build
import com.pelnorel.android.shard.dao.RoomDao
import com.pelnorel.android.shard.dao.UserDao
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.shard.util.TDUtilsImpl

/**
 * True on API level 29 (Q) and above.
 */
fun isAndroidQOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun trackReaction(
  type: String = "",
  messageId: String = "",
  messageAuthorId: Long = 0L,
  roomId: Long = 0L,
  action: String
) {
  // Every parameter but action has a default, so a caller can pass only action and send empty
  // strings and zero ids.
  trackReactionAction(messageAuthorId, roomId, type, messageId, action)
}

fun trackReactionAction(
  messageAuthorId: Long,
  roomId: Long,
  type: String,
  messageId: String,
  action: String,
) {
  // The try also covers the DAO queries and the cast of TDUtils.instance to TDUtilsImpl. A
  // ClassCastException from that cast is dropped like any other failure.
  try {
    val groupchatCount = RoomDao.countRooms()
    val contactCount = UserDao.getMinUserId()
    // room_id is sent as a decimal string, so 42 becomes "42". message_author_id stays a Long.
    TDUtils.quavaVio.addEvent(
      "mobile_android_action", mutableMapOf(
        "account_id" to Me.myId(),
        "pelnorel_id" to Me.myAccountId(),
        "reaction_type" to type,
        "message_id" to messageId,
        "message_author_id" to messageAuthorId,
        "room_id" to roomId.toString(10),
        "action" to action,
        "plan" to (TDUtils.instance as TDUtilsImpl).planRepository.getPlan().planName,
        "groupchat_count" to groupchatCount,
        "contact_count" to contactCount,
      ).apply {
        // room_type is only sent when it is known
        val roomType = TDUtils.getRoomType(roomId)
        if (roomType.isNotEmpty()) {
          put("room_type", roomType)
        }
      }.toMap()
    )
  } catch (e: Throwable) {
    // tracking failures must not affect the caller
  }
}

/**
 * Sends a debug event that names no room, so room_id is always "0".
 */
fun trackDebugAction(action: String) {
  try {
    TDUtils.quavaVio.addEvent(
      "mobile_android_debug", mapOf(
        "account_id" to Me.myId(),
        "pelnorel_id" to Me.myAccountId(),
        "plan" to (TDUtils.instance as TDUtilsImpl).planRepository.getPlan().planName,
        "room_id" to 0L.toString(10),
        "action" to action,
      )
    )
  } catch (e: Throwable) {
    // tracking failures must not affect the caller
  }
}


/**
 * Optional arguments left at their defaults are still sent, as 0 or as empty strings.
 */
fun trackDebugError(
  roomId: Long = 0L,
  className: String,
  methodName: String,
  errorCode: Int = 0,
  errorMessage: String = "",
  exceptionClassName: String = "",
) {
  try {
    TDUtils.quavaVio.addEvent(
      "mobile_android_debug", mapOf(
        "account_id" to Me.myId(),
        "pelnorel_id" to Me.myAccountId(),
        "plan" to (TDUtils.instance as TDUtilsImpl).planRepository.getPlan().planName,
        "room_id" to roomId.toString(10),
        "class_name" to className,
        "method_name" to methodName,
        "error_code" to errorCode,
        "error_message" to errorMessage,
        "exception_class_name" to exceptionClassName,
      )
    )
  } catch (e: Throwable) {
    // tracking failures must not affect the caller
  }
}

/**
 * Not wrapped in try, so any exception from TDUtils.track reaches the caller.
 */
fun trackRoom(roomId: Long, eventName: String) {
  TDUtils.track(eventName, roomId, null)
}

/**
 * Builds the same action event as trackReactionAction, but sends a boolean state in place of the
 * reaction fields.
 */
fun trackRoomState(roomId: Long, action: String, state: Boolean) {
  try {
    val groupchatCount = RoomDao.countRooms()
    val contactCount = UserDao.getMinUserId()
    TDUtils.quavaVio.addEvent(
      "mobile_android_action", mutableMapOf(
        "account_id" to Me.myId(),
        "pelnorel_id" to Me.myAccountId(),
        "plan" to (TDUtils.instance as TDUtilsImpl).planRepository.getPlan().planName,
        "room_id" to roomId.toString(10),
        "state" to state,
        "action" to action,
        "groupchat_count" to groupchatCount,
        "contact_count" to contactCount,
      ).apply {
        // room_type is only sent when it is known
        val roomType = TDUtils.getRoomType(roomId)
        if (roomType.isNotEmpty()) {
          put("room_type", roomType)
        }
      }.toMap()
    )
  } catch (e: Throwable) {
    // tracking failures must not affect the caller
  }
}
