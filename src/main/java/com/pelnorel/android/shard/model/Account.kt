/*
 * Holds per-account notification, room-filter and message settings, mapped to and from a database
 * row. fromCursor reads columns by position, 0 to 14, so the query projection must list them in
 * exactly that order. toContentValues writes the same fields by column name. Nullable booleans,
 * integers and longs keep SQL null as null, and two fields travel as JSON text.
 */
package com.pelnorel.android.shard.model

import android.content.ContentValues
import android.database.Cursor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class Account {
    var id: Long = 0
    var enableReceiveCwLive: Boolean? = null
    var notificationTrigger: String = ""
    var doNotNotifyHolidays: Boolean? = null
    var doNotNotifyHolidaysList: String = ""
    var doNotNotifySpecifiedTime: Boolean? = null
    var doNotNotifySpecifiedTimeFrom: String = ""
    var doNotNotifySpecifiedTimeTo: String = ""
    var roomFilterItemIndex: Int? = null
    var roomFilterCategoryId: Long? = null
    var limit: Limit? = null
    var isShowedParticipationCounter: Boolean? = null
    var enableMessageDisplay: Boolean? = null
    var messageLimitation: MessageLimitation? = null
    var messageLimitationHeaderHideLimit: Long? = null

    companion object {
        fun fromCursor(cursor: Cursor): Account {
            return Account().apply {
                id = cursor.getLong(0)
                // Booleans are stored as integers: 0 is false and 1 is true, while any other
                // number, as well as SQL null, becomes null.
                enableReceiveCwLive =
                    if (cursor.isNull(1)) null else when (cursor.getInt(1)) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                notificationTrigger = cursor.getString(2)
                doNotNotifyHolidays =
                    if (cursor.isNull(3)) null else when (cursor.getInt(3)) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                doNotNotifyHolidaysList = cursor.getString(4)
                doNotNotifySpecifiedTime =
                    if (cursor.isNull(5)) null else when (cursor.getInt(5)) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                doNotNotifySpecifiedTimeFrom = cursor.getString(6)
                doNotNotifySpecifiedTimeTo = cursor.getString(7)
                roomFilterItemIndex = if (cursor.isNull(8)) null else cursor.getInt(8)
                roomFilterCategoryId = if (cursor.isNull(9)) null else cursor.getLong(9)
                // Decoded with ignoreUnknownKeys, so extra fields in the stored JSON are dropped;
                // the text "null" decodes to a null limit.
                limit = Json { ignoreUnknownKeys = true }.decodeFromString(Limit.serializer().nullable, cursor.getString(10))
                isShowedParticipationCounter =
                    if (cursor.isNull(11)) null else when (cursor.getInt(11)) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                enableMessageDisplay =
                    if (cursor.isNull(12)) null else when (cursor.getInt(12)) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                messageLimitation =
                    cursor.getString(13)?.let { Json.decodeFromString(MessageLimitation.serializer().nullable, it) }
                messageLimitationHeaderHideLimit = if (cursor.isNull(14)) null else cursor.getLong(14)
            }
        }
    }

    fun toContentValues(): ContentValues {
        return ContentValues().also {
            it.put("_id", id)
            // ContentValues keeps the Boolean and SQLite stores it as 1 or 0, matching the reading
            // in fromCursor; null stays null.
            it.put("enableReceiveCwLive", enableReceiveCwLive)
            it.put("notificationTrigger", notificationTrigger)
            it.put("doNotNotifyHolidays", doNotNotifyHolidays)
            it.put("doNotNotifyHolidaysList", doNotNotifyHolidaysList)
            it.put("doNotNotifySpecifiedTime", doNotNotifySpecifiedTime)
            it.put("doNotNotifySpecifiedTimeFrom", doNotNotifySpecifiedTimeFrom)
            it.put("doNotNotifySpecifiedTimeTo", doNotNotifySpecifiedTimeTo)
            it.put("roomFilterItemIndex", roomFilterItemIndex)
            it.put("roomFilterCategoryId", roomFilterCategoryId)
            // A null limit is written as the JSON text null, not as SQL null, unlike
            // messageLimitation below.
            it.put("limitJson", Json.encodeToString(Limit.serializer().nullable, limit))
            it.put("isShowedParticipationCounter", isShowedParticipationCounter)
            it.put("enableMessageDisplay", enableMessageDisplay)
            it.put(
                "messageLimitation",
                messageLimitation?.let { limitation -> Json.encodeToString(MessageLimitation.serializer().nullable, limitation) }
            )
            it.put("messageLimitationHeaderHideLimit", messageLimitationHeaderHideLimit)
        }
    }

}
