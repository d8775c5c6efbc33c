package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Task

interface TaskListUseCase {
    suspend fun getMyTasks(): Result<List<Task>>

    /**
     * Groups open, done and assigned tasks. The element type is Any.
     */
    data class MyTasks(
       val openTasks: List<Any>,
       val doneTasks: List<Any>,
       val assignTasks: List<Any>
    )
}
