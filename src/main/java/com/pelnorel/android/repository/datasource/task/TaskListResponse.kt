/*
 * Decodes a JSON object whose "task_dat" field maps string keys to task responses.
 */
package com.pelnorel.android.repository.datasource.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskListResponse(
    @SerialName("task_dat")
    val tasks: Map<String, TaskResponse>
)
