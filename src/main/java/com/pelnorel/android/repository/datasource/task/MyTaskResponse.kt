/*
 * Holds the user's task responses in three lists: open, done and assigned.
 */
package com.pelnorel.android.repository.datasource.task

data class MyTaskResponse(
    val openTasks: List<TaskResponse>,
    val doneTasks: List<TaskResponse>,
    val assignTasks: List<TaskResponse>,
)
