/*
 * Decodes one task from JSON with short field names and turns it into a domain Task through
 * toTask, which fills a new Task field by field.
 */
package com.pelnorel.android.repository.datasource.task

import com.pelnorel.android.domain.model.Task
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskResponse(
    @SerialName("id")
    val id: Long,
    @SerialName("aid")
    val assigneeId: Long,
    @SerialName("bid")
    val assignerId: Long,
    @SerialName("rid")
    val roomId: Long,
    @SerialName("cid")
    val chatId: String,
    @SerialName("tn")
    val message: String? = null,
    @SerialName("lt")
    val limit: Long,
    @SerialName("st")
    val status: String,
    @SerialName("tm")
    val createTime: Long,
    @SerialName("limit_type")
    val limitType: String? = null
) {
    fun toTask(): Task {
        val task = Task()
        // The numeric id is stored as the string messageId, so id 42 becomes "42".
        task.messageId = id.toString()
        // A missing or null tn field decodes to null and is stored as an empty body; limit_type is
        // handled the same way below.
        task.body = message ?: ""
        task.roomId = roomId
        task.chatId = chatId
        task.assigneeId = assigneeId
        task.assignerId = assignerId
        task.status = status
        task.limitTime = limit
        task.limitType = limitType ?: ""
        task.timestamp = createTime
        return task
    }
}
