/*
 * Copies per-account settings between one SQLite row and a mutable object. toContentValues writes
 * each field under its column name, turning limit and messageLimitation into JSON text. The
 * companion fromCursor rebuilds an instance by reading cursor columns by position, turning 0/1
 * integers back into nullable Booleans and JSON text back into LimitData and
 * MessageLimitationData. The two methods share no state; what ties them together is the column
 * names and the column order.
 */
package com.pelnorel.android.repository.datasource.account

import android.content.ContentValues
import android.database.Cursor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class AccountData {
    /**
     * Stored as _id and read back from column 0; a new instance starts at 0.
     */
    var rowId: Long = 0
    var enableReceiveCwLive: Boolean? = null
    var notificationTrigger: String = ""
    var doNotNotifyHolidays: Boolean? = null
    var doNotNotifyHolidaysList: String = ""
    var doNotNotifySpecifiedTime: Boolean? = null
    var doNotNotifySpecifiedTimeFrom: String = ""
    var doNotNotifySpecifiedTimeTo: String = ""
    var roomFilterItemIndex: Int? = null
    var roomFilterCategoryId: Long? = null

    var limit: LimitData? = null

    var isShowedParticipationCounter: Boolean? = null
    var enableMessageDisplay: Boolean? = null

    var messageLimitation: MessageLimitationData? = null
    var messageLimitationHeaderHideLimit: Long? = null

    var isFTUXFinished: Boolean? = null

    /**
     * Unlike the nullable flags, this one is never null: it is true on a new instance and also
     * when its column is NULL.
     */
    var needMentionGuide: Boolean = true

    /**
     * Each key is a column name. Null Booleans, Ints and Longs are stored as SQL NULL, so
     * fromCursor's isNull checks bring them back as null.
     */
    fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put("_id", rowId)
            put("enableReceiveCwLive", enableReceiveCwLive)
            put("notificationTrigger", notificationTrigger)
            put("doNotNotifyHolidays", doNotNotifyHolidays)
            put("doNotNotifyHolidaysList", doNotNotifyHolidaysList)
            put("doNotNotifySpecifiedTime", doNotNotifySpecifiedTime)
            put("doNotNotifySpecifiedTimeFrom", doNotNotifySpecifiedTimeFrom)
            put("doNotNotifySpecifiedTimeTo", doNotNotifySpecifiedTimeTo)
            put("roomFilterItemIndex", roomFilterItemIndex)
            put("roomFilterCategoryId", roomFilterCategoryId)
            // Encoding through the nullable serializer means a null limit is stored as the JSON
            // text null, not SQL NULL. fromCursor decodes that text back to a null limit.
            put("limitJson", Json.encodeToString(LimitData.serializer().nullable, limit))
            put("isShowedParticipationCounter", isShowedParticipationCounter)
            put("enableMessageDisplay", enableMessageDisplay)
            // Unlike limitJson, a null value here skips encoding and stores SQL NULL.
            put(
                "messageLimitation",
                messageLimitation?.let { Json.encodeToString(MessageLimitationData.serializer().nullable, it) },
            )
            put("messageLimitationHeaderHideLimit", messageLimitationHeaderHideLimit)
            put("isFTUXFinished", isFTUXFinished)
            put("needMentionGuide", needMentionGuide)
        }
    }


    companion object {
        @JvmStatic
        fun fromCursor(cursor: Cursor): AccountData {
            return AccountData().apply {
                rowId = cursor.getLong(0)
                // Tri-state mapping, repeated for each nullable flag below: NULL gives null, 0
                // gives false, 1 gives true, and any other integer, such as 2, also gives null.
                enableReceiveCwLive = if (cursor.isNull(1)) {
                    null
                } else {
                    when (cursor.getInt(1)) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                }
                notificationTrigger = cursor.getString(2)
                doNotNotifyHolidays = if (cursor.isNull(3)) {
                    null
                } else {
                    when (cursor.getInt(3)) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                }
                doNotNotifyHolidaysList = cursor.getString(4)
                doNotNotifySpecifiedTime = if (cursor.isNull(5)) {
                    null
                } else {
                    when (cursor.getInt(5)) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                }
                doNotNotifySpecifiedTimeFrom = cursor.getString(6)
                doNotNotifySpecifiedTimeTo = cursor.getString(7)
                roomFilterItemIndex = if (cursor.isNull(8)) null else cursor.getInt(8)
                roomFilterCategoryId = if (cursor.isNull(9)) null else cursor.getLong(9)
                // This Json instance ignores unknown keys, so stored JSON with extra fields still
                // decodes. A new instance is built on every call.
                limit = Json { ignoreUnknownKeys = true }
                    .decodeFromString(LimitData.serializer().nullable, cursor.getString(10))
                isShowedParticipationCounter = if (cursor.isNull(11)) {
                    null
                } else {
                    when (cursor.getInt(11)) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                }
                enableMessageDisplay = if (cursor.isNull(12)) {
                    null
                } else {
                    when (cursor.getInt(12)) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                }
                // A NULL column makes getString return null, which skips decoding. This column
                // uses the default Json settings, not the ignoreUnknownKeys instance above.
                messageLimitation = cursor.getString(13)?.let {
                    Json.decodeFromString(MessageLimitationData.serializer().nullable, it)
                }
                messageLimitationHeaderHideLimit = if (cursor.isNull(14)) null else cursor.getLong(14)
                isFTUXFinished = if (cursor.isNull(15)) {
                    null
                } else {
                    when (cursor.getInt(15)) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                }
                // Any nonzero value counts as true. For example, 2 gives true here, but null for
                // the flags above.
                needMentionGuide = if (cursor.isNull(16)) {
                    true
                } else {
                    cursor.getInt(16) != 0
                }
            }
        }
    }
}
