/*
 * Holds task-list logic for one room, whose roomId arrives at runtime through Dagger assisted
 * injection while the use cases are injected. provideFactory adapts the assisted factory for
 * ViewModelProvider. The open, done and delete requests hand a task to the task-list use case and
 * return its Result unchanged. fetchUserInformation pairs the list with this roomId. cursor,
 * selectedTasks and loading are mutable state kept for callers, and no method here reads or writes
 * them.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.usecase.FetchAdditionalUserInformationUseCaseImpl
import com.pelnorel.android.domain.usecase.MessageLimitationUseCaseImpl
import com.pelnorel.android.shard.adapter.TaskListAdapter
import com.pelnorel.android.shard.tracker.TaskListTracker
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.TaskListUseCaseImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TaskListViewModel @AssistedInject internal constructor(
    internal val useCase: TaskListUseCaseImpl,
    private val messageLimitationUseCase: MessageLimitationUseCaseImpl,
    private val fetchAdditionalUserInformationUseCase: FetchAdditionalUserInformationUseCaseImpl,
    internal val taskListTracker: TaskListTracker,
    internal val tracker: Tracker,
    @Assisted val roomId: Long
) :
    ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(roomId: Long): TaskListViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            roomId: Long
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored. Each call builds a new view model for the roomId captured
                // when provideFactory ran, and the unchecked cast only holds when the provider
                // asks for this class.
                return assistedFactory.create(roomId) as T
            }
        }
    }

    var cursor: String = ""

    /**
     * Because this is a set, adding a String that is already present leaves a single entry.
     */
    val selectedTasks = mutableSetOf<String>()

    suspend fun openRequest(task: Task): Result<Any> {
        return useCase.openTask(task)
    }

    suspend fun doneRequest(task: Task): Result<Any> {
        return useCase.doneTask(task)
    }

    suspend fun deleteRequest(task: Task): Result<Any> {
        return useCase.deleteTask(task)
    }

    suspend fun fetchUserInformation(taskList: List<Task>): Result<Unit> {
        return fetchAdditionalUserInformationUseCase.fetchAdditionalUserInformation(
            roomId,
            taskList
        )
    }

    /**
     * Limitation is checked against the message each task was made from, one suspending call per
     * item in list order.
     */
    suspend fun getListItems(list: List<Task>): List<TaskListAdapter.ListItem> {
        // map keeps input order and size, so items line up with the task list. An empty list gives
        // an empty result with no limitation calls.
        return list.map {
            val isLimited = messageLimitationUseCase.isLimitedMessage(it.chatId)
            TaskListAdapter.ListItem(
                task = it,
                isLimited = isLimited
            )
        }
    }

    var loading: Boolean = false
}
