/*
 * Declares suspending task operations. addTask and addTasks return nothing. Delete, done, edit,
 * open and fetching the user's tasks report failure through Result; the last yields
 * TaskListUseCase.MyTasks.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.shard.usecase.TaskListUseCase

interface TaskRepository {
    suspend fun addTask(task: Task)
    suspend fun addTasks(tasks: List<Task>)
    suspend fun deleteTask(task: Task): Result<Unit>
    suspend fun doneTask(taskId: String): Result<Unit>
    /**
     * limitTime is required but limitType is nullable, so callers may pass a time without a type.
     */
    suspend fun editTask(
        roomId: Long,
        assigneeId: Long,
        taskId: String,
        body: String,
        limitTime: Long,
        limitType: String?
    ): Result<Unit>
    suspend fun getMyTasks(): Result<TaskListUseCase.MyTasks>
    suspend fun openTask(taskId: String): Result<Unit>
}
