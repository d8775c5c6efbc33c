package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Task

interface TaskListUseCase {

    /**
     * Groups open, done and assigned tasks.
     */
    data class MyTasks(
       val openTasks: List<Task>,
       val doneTasks: List<Task>,
       val assignTasks: List<Task>
    )
}
