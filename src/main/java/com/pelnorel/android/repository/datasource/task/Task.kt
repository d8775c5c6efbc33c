package com.pelnorel.android.repository.datasource.task

/**
 * Storage form of a task. accountIds is a JSON array string; chatId is the id of the message the
 * task belongs to.
 */
data class Task(
    val taskId: String,
    val body: String,
    val messageId: String,
    val accountIds: String,
    val roomId: Long,
    val chatId: String,
    val assigneeId: Long,
    val assignerId: Long,
    val status: String,
    val limitTime: Long,
    val limitType: String,
    val timestamp: Long,
) {
    /**
     * The groups a user's task list is split into.
     */
    enum class Type {
        MY_OPEN,
        MY_DONE,
        ASSIGN_OPEN,
    }
}
