package com.pelnorel.android.shard.usecase

interface TaskListUseCase {

    /**
     * Groups open, done and assigned tasks. The element type is Any.
     */
    data class MyTasks(
       val openTasks: List<Any>,
       val doneTasks: List<Any>,
       val assignTasks: List<Any>
    )
}
