package com.pelnorel.android.repository.datasource.task

interface TaskDataSource {
    /**
     * Which side of a room's tasks to list: the ones assigned to the account, or the ones it
     * assigned to others.
     */
    enum class Type {
        MINE,
        ASSIGN,
    }

    fun findTask(id: String): Task?
    fun addAll(tasks: Collection<Task>)
    fun removeTask(task: Task)
    fun removeTasks(ids: Collection<String>)
    fun clear()
    fun getTasksByAccountId(accountId: Long): Map<Task.Type, List<Task>>
    fun countByAccountId(accountId: Long): Int
    fun saveTask(task: Task)
    fun getTasksByRoomId(roomId: String, accountId: Long, type: Type): ArrayList<Task>
}
