package com.pelnorel.android.shard.usecase

import com.pelnorel.android.datasource.local.datastore.ContactRequestDataStore
import com.pelnorel.android.domain.repository.RoomRepository

/**
 * The counts behind the bottom navigation badges, read from the local store: rooms with unread
 * messages, my open tasks and received contact requests, in that order.
 */
class CountUseCaseImpl(
    private val roomRepository: RoomRepository,
    private val contactRequestDataStore: ContactRequestDataStore,
) {
    private var taskCount: Int? = null

    /**
     * Rooms and contact requests are counted on every call. My tasks are counted again only when
     * isFilterTodo is set (the task list or an update changed them) or before the first count;
     * otherwise the last task count is reused.
     */
    suspend fun execute(isFilterTodo: Boolean): Triple<Int, Int, Int> {
        val unreadRoomCount = roomRepository.getUnreadRoomCount() ?: 0
        val tasks = taskCount.takeUnless { isFilterTodo } ?: (roomRepository.getMyTaskCount() ?: 0)
        taskCount = tasks
        val contactRequestCount = contactRequestDataStore.count().toInt()
        return Triple(unreadRoomCount, tasks, contactRequestCount)
    }
}
