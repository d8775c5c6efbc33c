package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.repository.datasource.task.Task
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import com.pelnorel.android.domain.model.Task as DomainTask

object TaskMapper {

    fun toDataTask(task: DomainTask): Task {

        return Task(
            task.messageId,
            task.body,
            task.messageId,
            Json.encodeToString(task.accountIds),
            task.roomId,
            task.chatId,
            task.assigneeId,
            task.assignerId,
            task.status,
            task.limitTime,
            task.limitType,
            task.timestamp,
        )
    }

    fun toDomainTask(task: Task?): DomainTask {
        // A null row maps to DomainTask.empty instead of throwing.
        if (task == null) {
            return DomainTask.empty
        }

        val domainTask = DomainTask().apply {
            messageId = task.taskId
            body = task.body
            messageId = task.messageId
            // The text "[3,5,3]" yields {3, 5}, so duplicates collapse. Text that is not a JSON
            // array, or that holds a non-integer entry, makes the parse throw.
            accountIds =
                Json.parseToJsonElement(task.accountIds).jsonArray.map { it.jsonPrimitive.long }
                    .toHashSet()
            roomId = task.roomId
            chatId = task.chatId
            assigneeId = task.assigneeId
            assignerId = task.assignerId
            status = task.status
            limitTime = task.limitTime
            limitType = task.limitType
            timestamp = task.timestamp
        }

        return domainTask
    }
}
