package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Task

/**
 * Orders tasks by their limits.
 */
interface TaskSorter {
    fun sortAscending(taskList: List<Task>): List<Task>

    fun sortDescending(taskList: List<Task>): List<Task>
}
