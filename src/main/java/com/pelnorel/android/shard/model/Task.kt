/*
 * Holds a task as a Message subtype, adding chat, assignee, assigner, status and deadline fields.
 * Instances come from a database row through fromCursor or from a JSON object through fromJson.
 * They go back to storage through toContentValues, which adds the task columns to the base ones.
 * TaskComparator orders tasks by deadline day, then by deadline kind, exact time and message id.
 */
package com.pelnorel.android.shard.model

import android.content.ContentValues
import android.database.Cursor
import com.pelnorel.android.shard.util.CwDateUtils
import java.time.Instant
import java.time.LocalDateTime
import java.util.Comparator
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

class Task : Message() {

    /**
     * Starts from the base class's mentioned ids and adds both the assignee and the assigner;
     * since it is a set, an account filling both roles appears once.
     */
    override fun parseMentionedIds(): HashSet<Long> {
        val ids = super.parseMentionedIds()
        ids.add(assigneeId)
        ids.add(assignerId)
        return ids
    }

    var chatId = ""

    var assigneeId = 0L

    var assignerId = 0L

    var status = ""

    var limitTime = 0L

    var limitType = ""

    var timestamp = 0L

    /**
     * The base columns come first from Message; timestamp is stored under the key tm, the same
     * name fromJson reads.
     */
    override fun toContentValues(): ContentValues {
        val values = super.toContentValues()

        values.put("chatId", chatId)
        values.put("assigneeId", assigneeId)
        values.put("assignerId", assignerId)
        values.put("status", status)
        values.put("limitTime", limitTime)
        values.put("limitType", limitType)
        values.put("tm", timestamp)

        return values
    }

    internal companion object {
        /**
         * One shared instance whose fields are vars, so any change to it is seen by every holder.
         */
        val DEFAULT = Task()

        /**
         * Reads fixed column positions and skips 4 through 7, so the query's column order must
         * match these indexes; null text columns become empty strings.
         */
        internal fun fromCursor(cursor: Cursor): Task {
            val message = Task()

            message.messageId = cursor.getString(0) ?: ""
            message.message = cursor.getString(1) ?: ""
            message.accountId = cursor.getLong(2)
            message.accountIds = parseAccountIds(cursor.getString(3))
            message.roomId = cursor.getLong(8)
            message.chatId = cursor.getString(9) ?: ""
            message.assigneeId = cursor.getLong(10)
            message.assignerId = cursor.getLong(11)
            message.status = cursor.getString(12) ?: ""
            message.limitTime = cursor.getLong(13)
            message.limitType = cursor.getString(14) ?: ""
            message.timestamp = cursor.getLong(15)
            return message
        }

        /**
         * A missing key or a non-primitive value leaves the empty string or 0, and numeric keys
         * holding non-numbers also give 0 through longOrNull.
         */
        internal fun fromJson(params: JsonObject): Task {
            val message = Task()

            message.messageId = (params["id"] as? JsonPrimitive)?.content ?: ""
            // JsonNull の場合は "null" ではなく空文字にする
            message.message = (params["tn"]?.takeUnless { it is JsonNull } as? JsonPrimitive)?.content ?: ""
            message.roomId = (params["rid"] as? JsonPrimitive)?.longOrNull ?: 0L
            message.chatId = (params["cid"] as? JsonPrimitive)?.content ?: ""
            message.assigneeId = (params["aid"] as? JsonPrimitive)?.longOrNull ?: 0L
            message.assignerId = (params["bid"] as? JsonPrimitive)?.longOrNull ?: 0L
            message.status = (params["st"] as? JsonPrimitive)?.content ?: ""
            message.limitTime = (params["lt"] as? JsonPrimitive)?.longOrNull ?: 0L
            message.limitType = (params["limit_type"] as? JsonPrimitive)?.content ?: ""
            message.timestamp = (params["tm"] as? JsonPrimitive)?.longOrNull ?: 0L
            return message
        }
    }

    /**
     * With ascending false, every deadline comparison swaps the two tasks, which reverses the
     * order; the final message-id tie-break is not swapped.
     */
    class TaskComparator(private val ascending: Boolean) : Comparator<Task> {

        override fun compare(task1: Task, task2: Task): Int {
            // limitTime is read as epoch seconds.
            val parseDate1 = Instant.ofEpochSecond(if (ascending) task1.limitTime else task2.limitTime)
            val parseDate2 = Instant.ofEpochSecond(if (ascending) task2.limitTime else task1.limitTime)

            val limit1 = if (ascending) task1.limitTime else task2.limitTime
            val limit2 = if (ascending) task2.limitTime else task1.limitTime
            val type1 = if (ascending) task1.limitType else task2.limitType
            val type2 = if (ascending) task2.limitType else task1.limitType

            // Deadlines are compared by calendar day in CwDateUtils.getDefaultZoneId(), so two times on the
            // same local day tie here.
            val localDate1 = LocalDateTime.ofInstant(parseDate1, CwDateUtils.getDefaultZoneId()).toLocalDate()
            val localDate2 = LocalDateTime.ofInstant(parseDate2, CwDateUtils.getDefaultZoneId()).toLocalDate()
            // With ascending true, a task without a deadline (0) sorts before one with a deadline,
            // and an earlier day compares greater, so it sorts later. On the same day, a time
            // deadline sorts after a non-time one, and a smaller limitTime sorts later. For
            // example, limits 0 and 1700000000 hit the second branch and give -1.
            return when {
                // limit2: null -> プラス
                limit1 != 0L && limit2 == 0L -> 1
                // limit1: null -> マイナス
                limit1 == 0L && limit2 != 0L -> -1
                // return 1 の場合、end との順序が入れ替わり、null がリストの始点になる
                // return -1 の場合、null はリストの終点になる
                localDate1.isBefore(localDate2) -> 1
                localDate1.isAfter(localDate2) -> -1
                // 同じ期日の場合、limitType が time かどうかで比較する
                type1 == "time" && type2 != "time" -> 1
                type1 != "time" && type2 == "time" -> -1
                // 同じ期日・同じ limitType の場合、limitTime で比較する
                limit1 < limit2 -> 1
                limit1 > limit2 -> -1
                // limitTime も同じ場合、messageId で比較する
                else -> (task1.messageId.toLong(10) - task2.messageId.toLong(10)).let {
                    if (it > 0) {
                        1
                    } else if (it < 0) {
                        -1
                    } else {
                        0
                    }
                }
            }
        }
    }

    enum class Type {
        MY_OPEN,
        MY_DONE,
        ASSIGN_OPEN
    }
}
