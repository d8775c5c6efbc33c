/*
 * Maps a short-keyed JSON object onto a Task, a Message subclass with assignment, status, deadline
 * and timestamp fields. fromJson fills each field on its own, so a missing key, a non-primitive
 * value or a non-numeric string leaves that field at its empty string or zero. extractAccountIds
 * adds the assigner and assignee to the inherited id set.
 */
package com.pelnorel.android.domain.model

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

class Task : Message() {
    var assigneeId:Long  = 0
    var assignerId:Long =0
    var status:String = ""
    var limitTime:Long = 0
    var limitType:String = ""
    var timestamp:Long = 0
    var chatId = ""
    /**
     * taskId and createTime are read-only aliases, so setting messageId or timestamp changes them.
     */
    val taskId: String get() = messageId
    val createTime: Long get() = timestamp
    /**
     * The HashSet merges duplicates, so a task whose assignee and assigner share an id adds it
     * once.
     */
    override fun extractAccountIds(): HashSet<Long> {
        val ids = super.extractAccountIds()
        ids.add(assigneeId)
        ids.add(assignerId)
        return ids
    }

    companion object {
        val empty = Task()

       fun fromJson(map:JsonObject): Task {
            val task = Task()
            task.messageId = (map["id"] as? JsonPrimitive)?.content ?: ""
            // An explicit JSON null falls back to an empty body instead of the text "null"
            task.body = (map["tn"]?.takeIf { it !is JsonNull } as? JsonPrimitive)?.content ?: ""
            task.roomId = (map["rid"] as? JsonPrimitive)?.longOrNull ?: 0
            task.chatId = (map["cid"] as? JsonPrimitive)?.content ?: ""
            task.assigneeId = (map["aid"] as? JsonPrimitive)?.longOrNull ?: 0
            task.assignerId = (map["bid"] as? JsonPrimitive)?.longOrNull  ?: 0
            task.status = (map["st"] as? JsonPrimitive)?.content ?: ""
            task.limitTime = (map["lt"] as? JsonPrimitive)?.longOrNull ?: 0
            task.limitType = (map["limit_type"] as? JsonPrimitive)?.content ?: ""
            task.timestamp = (map["tm"] as? JsonPrimitive)?.longOrNull ?: 0
            return task
        }
    }

}
