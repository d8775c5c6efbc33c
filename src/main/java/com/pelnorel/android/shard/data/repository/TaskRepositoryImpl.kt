/*
 * Coordinates task operations between a remote API and a local task store, and keeps per-room
 * counters in the room DAO. Server writes go first, and local tasks or room counters change only
 * after a successful response. Failures come back to the caller as a Result. Every local store or
 * DAO call runs inside withContext on the injected dispatcher, and SQLiteFullException from local
 * saves goes to the error handler instead of propagating.
 */
package com.pelnorel.android.shard.data.repository

import android.database.sqlite.SQLiteFullException
import com.pelnorel.android.core.ext.requireSuccessValue
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.task.TaskDataSource
import com.pelnorel.android.repository.datasource.task.TaskErrorHandler
import com.pelnorel.android.repository.datasource.task.TaskResponse
import com.pelnorel.android.shard.domain.repository.TaskRepository
import com.pelnorel.android.shard.domainservice.ApiService
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.usecase.TaskListUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.pelnorel.android.repository.datasource.task.Task as DataTask

class TaskRepositoryImpl(
    val apiService: ApiService,
    val accountRepository: AccountRepository,
    private val roomDao: RoomDao,
    val taskDataSource: TaskDataSource,
    val taskMapper: TaskMapper,
    private val taskErrorHandler: TaskErrorHandler,
    private val coroutineDispatcher: CoroutineDispatcher
) : TaskRepository {
    /**
     * Writes only to the local store with no server call; a full disk is passed to the handler and
     * the caller gets no error.
     */
    override suspend fun addTask(task: Task) {
        withContext(coroutineDispatcher) {
            try {
                taskDataSource.saveTask(taskMapper.toDataTask(task))
            } catch (ex: SQLiteFullException) {
                taskErrorHandler.handleDiskFull(ex)
            }

        }
    }

    suspend fun addTask(
        roomId: Long,
        body: String,
        accountIds: List<Long>,
        limitTime: Long,
        limitType: String?
    ): Result<Unit> {
        // A server failure is returned as is, so room counters are touched only after the server
        // accepts the task.
        val response = apiService.addTask(roomId, body, accountIds, limitTime, limitType)
        if (response.isFailure) {
            return response
        }
        return withContext(coroutineDispatcher) {
            val roomData = roomDao.getRoom(roomId)
            // When getRoom returns Room.E, the call fails with a chat-information error even
            // though the server has already accepted the task.
            if (roomData == Room.E) {
                Result.failure(SendEventException.createChatInformationFailed())
            } else {
                updateRoomCounters(roomData)
                response
            }
        }
    }

    /**
     * Mutates the passed room and persists it; pendingCount is derived after both increments, e.g.
     * taskCount 2 and totalCount 5 become 3 and 6, giving pendingCount 3.
     */
    private fun updateRoomCounters(roomData: Room) {
        roomData.taskCount += 1
        val task_count = roomData.taskCount
        roomData.totalCount += 1
        roomData.pendingCount = roomData.totalCount - task_count
        roomDao.saveRoom(roomData)
    }

    /**
     * Maps every task before one addAll call; a full disk aborts that call and is only reported to
     * the handler.
     */
    override suspend fun addTasks(tasks: List<Task>) {
        withContext(coroutineDispatcher) {
            try {
                taskDataSource.addAll(tasks.map(taskMapper::toDataTask))
            } catch (ex: SQLiteFullException) {
                taskErrorHandler.handleDiskFull(ex)
            }
        }
    }

    suspend fun countTasksByAccountId(accountId: Long): Int {
        return withContext(coroutineDispatcher) {
            taskDataSource.countByAccountId(accountId)
        }
    }

    /**
     * The local copy is removed only when the server delete succeeded; the server result is
     * returned unchanged either way.
     */
    override suspend fun deleteTask(task: Task): Result<Unit> {
        val result = apiService.deleteTask(task.messageId)
        if (!result.isFailure) {
            withContext(coroutineDispatcher) {
                taskDataSource.removeTask(task.let(taskMapper::toDataTask))
            }
        }
        return result
    }

    suspend fun deleteTasksByIds(ids: List<String>) {
        withContext(coroutineDispatcher) {
            taskDataSource.removeTasks(ids)
        }
    }

    /**
     * Server-only toggle with true; the local store is not updated, so local status stays stale
     * until the next getMyTasks refresh.
     */
    override suspend fun doneTask(taskId: String): Result<Unit> {
        return apiService.toggleTask(taskId, true)
    }

    override suspend fun editTask(
        roomId: Long,
        assigneeId: Long,
        taskId: String,
        body: String,
        limitTime: Long,
        limitType: String?
    ): Result<Unit> {
        val result = apiService.editTask(assigneeId, taskId, body, limitTime, limitType)
        // Early return keeps requireSuccessValue below from ever seeing a failed result.
        result.exceptionOrNull()?.let {
            return Result.failure(it)
        }
        return withContext(coroutineDispatcher) {
            val roomData = roomDao.getRoom(roomId)
            if (roomData == Room.E) {
                Result.failure(SendEventException.createChatInformationFailed())
            } else {
                val editTask = result.requireSuccessValue()
                // If the task is not stored locally, nothing is saved but the edit still reports
                // success.
                taskDataSource.findTask(taskId)?.let {
                    // Keeps the stored ids, status and timestamp, takes assigneeId from the
                    // argument and body and limits from the server response.
                    val taskData = DataTask(
                        it.taskId,
                        editTask.body,
                        it.messageId,
                        it.accountIds,
                        it.roomId,
                        it.chatId,
                        assigneeId,
                        it.assignerId,
                        it.status,
                        editTask.limitTime,
                        editTask.limitType,
                        it.timestamp
                    )
                    try {
                        taskDataSource.saveTask(taskData)
                    } catch (ex: SQLiteFullException) {
                        taskErrorHandler.handleDiskFull(ex)
                    }
                }
                Result.success(Unit)
            }
        }

    }

    /**
     * Reads only the local store; a type missing from the grouped map becomes an empty list.
     */
    suspend fun fetchMyTasks(): TaskListUseCase.MyTasks {
        return withContext(coroutineDispatcher) {
            taskDataSource.getTasksByAccountId(accountRepository.getMyId()).run {
                val myOpen = (this[DataTask.Type.MY_OPEN] ?: listOf()).asSequence()
                    .map { taskMapper.toDomainTask(it) }.toList() //自分のオープンタスク
                val myDone = (this[DataTask.Type.MY_DONE] ?: listOf()).asSequence()
                    .map { taskMapper.toDomainTask(it) }.toList() //自分の完了したタスク
                val assignOpen = (this[DataTask.Type.ASSIGN_OPEN] ?: listOf()).asSequence()
                    .map { taskMapper.toDomainTask(it) }.toList() //他人に後処理するタスク
                TaskListUseCase.MyTasks(myOpen, myDone, assignOpen)
            }
        }
    }

    /**
     * Converts the three server lists to domain tasks and, on success only, caches all of them
     * locally before returning; a full disk during caching still leaves the result successful.
     */
    override suspend fun getMyTasks(): Result<TaskListUseCase.MyTasks> {
        return apiService.getMyTasks().map {
            TaskListUseCase.MyTasks(
                it.openTasks.map(TaskResponse::toTask),
                it.doneTasks.map(TaskResponse::toTask),
                it.assignTasks.map(TaskResponse::toTask)
            )
        }.onSuccess { tasks ->
            withContext(coroutineDispatcher) {
                val allTasks = (tasks.openTasks + tasks.doneTasks + tasks.assignTasks).asSequence()
                    .map { taskMapper.toDataTask(it) }.toList()
                try {
                    taskDataSource.addAll(allTasks)
                } catch (ex: SQLiteFullException) {
                    taskErrorHandler.handleDiskFull(ex)
                }
            }
        }
    }

    /**
     * The room id is passed to the data source as a string, and the mapped tasks are copied into a
     * new ArrayList.
     */
    suspend fun getTasksByRoomId(roomId: Long, type: TaskDataSource.Type): ArrayList<Task> {
        return withContext(coroutineDispatcher) {
            taskDataSource.getTasksByRoomId(
                roomId.toString(),
                accountRepository.getMyId(),
                type
            ).run {
                ArrayList(asSequence().map { taskMapper.toDomainTask(it) }.toList())
            }
        }
    }

    /**
     * Server-only toggle with false, the counterpart of doneTask; no local change.
     */
    override suspend fun openTask(taskId: String): Result<Unit> {
        return apiService.toggleTask(taskId, false)
    }
}
