/*
 * Declares task add and edit operations for a room, each returning Result<Long>, alongside mutable
 * room, task and user-selection state; setRoom is a suspend call that takes only a room id.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.model.User

interface TaskAddUseCase {
    suspend fun addTask(
        roomId: Long,
        body: String?,
        limitTime: Long,
        limitType: String?,
    ): Result<Long>
    suspend fun editTask(roomId: Long, taskId: String, body: String?, limitTime: Long, limitType: String?): Result<Long>
    fun getSelectedUsers(): List<User>
    var room: Room
    val selectedUsers: MutableMap<User, Boolean>
    suspend fun setRoom(roomId: Long)
    var task: Task
}
