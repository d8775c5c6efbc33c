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

    /**
     * A cached hit never touches storage; storage misses (null) are not cached, so each miss reads
     * storage again.
     */
    override fun findTask(id: String): Task? {
        if (taskMemoryCacheHolder.contains(id)) {
            return taskMemoryCacheHolder.getCached(id)
        }
        // キャッシュになければストレージから取得
        val task = taskDataSource.findTask(id)
        if (task != null) {
            taskMemoryCacheHolder.putCached(id, task)
        }
        return task
    }

    /**
     * The cache is filled before storage, so cached tasks stay even if the storage write throws.
     */
    override fun addAll(tasks: Collection<Task>) {
        tasks.forEach { task ->
            taskMemoryCacheHolder.putCached(task.taskId, task)
        }
        taskDataSource.addAll(tasks)
    }

    /**
     * Evicted first, so a failed storage removal still leaves reads going to storage.
     */
    override fun remove(task: Task) {
        taskMemoryCacheHolder.remove(task.taskId)
        taskDataSource.remove(task)
    }

    override fun removeByIds(ids: Collection<String>) {
        ids.forEach { taskId ->
            taskMemoryCacheHolder.remove(taskId)
        }
        taskDataSource.removeByIds(ids)
    }

    override fun clear() {
        taskMemoryCacheHolder.clear()
        taskDataSource.clear()
    }

    /**
     * Room-scoped reads and counts bypass the cache and always read storage.
     */
    override fun getTaskMap(id: Long): MutableMap<String, Task> {
        return taskDataSource.getTaskMap(id)
    }

    override fun countTasks(id: Long): Int {
        return taskDataSource.countTasks(id)
    }

    override fun save(task: Task) {
        taskMemoryCacheHolder.putCached(task.taskId, task)
        taskDataSource.save(task)
    }

    override fun getTasks(
        roomId: String,
        limit: Long,
        type: TaskDataSource.Type,
    ): ArrayList<Task> {
        return taskDataSource.getTasks(roomId, limit, type)
    }
}
