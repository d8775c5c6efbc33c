/*
 * Puts an in-memory cache in front of TaskDataSourceImpl. Single-task reads try the cache first
 * and fill it from storage on a miss. Every write or removal updates the cache before passing the
 * call on to storage. Account and room queries skip the cache and read storage directly, so they
 * neither consult it nor fill it.
 */
package com.pelnorel.android.datasource.local.task

import com.pelnorel.android.repository.datasource.task.Task
import com.pelnorel.android.repository.datasource.task.TaskDataSource

/**
 * TaskDataSource の実装（メモリキャッシュ付き）
 */
class TaskDataSourceMemoryCacheImpl(
    private val taskDataSource: TaskDataSourceImpl,
    private val taskMemoryCacheHolder: TaskCacheHolder,
) : TaskDataSource {

    override fun findTask(id: String): Task? {
        // A hit returns without touching storage, so the cached copy is returned even if storage
        // was changed another way.
        if (taskMemoryCacheHolder.contains(id)) {
            return taskMemoryCacheHolder.getCached(id) as Task?
        }
        // キャッシュになければストレージから取得
        val task = taskDataSource.findTask(id)
        // Null results are not cached, so each lookup of a missing id reaches storage again.
        if (task != null) {
            taskMemoryCacheHolder.putCached(id, task)
        }
        return task
    }

    override fun addAll(tasks: Collection<Task>) {
        tasks.forEach { task ->
            taskMemoryCacheHolder.putCached(task.taskId, task)
        }
        taskDataSource.addAll(tasks)
    }

    override fun removeTask(task: Task) {
        // Cache entries are keyed by taskId, so removal goes by id rather than by the Task object.
        taskMemoryCacheHolder.cache.remove(task.taskId)
        taskDataSource.removeTask(task)
    }

    override fun removeTasks(ids: Collection<String>) {
        ids.forEach { taskId ->
            taskMemoryCacheHolder.cache.remove(taskId)
        }
        taskDataSource.removeTasks(ids)
    }

    override fun clear() {
        taskMemoryCacheHolder.cache.clear()
        taskDataSource.clear()
    }

    override fun getTasksByAccountId(accountId: Long): Map<Task.Type, List<Task>> {
        // Reads storage only; the tasks returned here are not added to the cache.
        return taskDataSource.getTasksByAccountId(accountId)
    }

    override fun countByAccountId(accountId: Long): Int {
        return taskDataSource.countByAccountId(accountId)
    }

    override fun saveTask(task: Task) {
        taskMemoryCacheHolder.putCached(task.taskId, task)
        taskDataSource.saveTask(task)
    }

    override fun getTasksByRoomId(
        roomId: String,
        accountId: Long,
        type: TaskDataSource.Type,
    ): ArrayList<Task> {
        return taskDataSource.getTasksByRoomId(roomId, accountId, type)
    }
}
