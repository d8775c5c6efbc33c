/*
 * Gives the task list screen suspend calls that load the user's tasks: a request through the use
 * case, a read from the local store through the repository, and an update that requests again only
 * when an event reports changes. The first two calls cast past the interfaces, so they require a
 * TaskListUseCaseImpl holding a TaskRepositoryImpl and otherwise throw ClassCastException.
 */
package com.pelnorel.android.shard.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.tracker.TaskTracker
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.data.repository.TaskRepositoryImpl
import com.pelnorel.android.shard.usecase.TaskListUseCase
import com.pelnorel.android.shard.usecase.TaskListUseCaseImpl

/**
 * タスク一覧画面のViewModel。
 */
class MyTaskViewModel(
    private val taskListUseCase: TaskListUseCase,
    internal val sharedPrefs: SharedPreferences,
    internal val taskTracker: TaskTracker,
    internal val tracker: Tracker
) : ViewModel() {

    internal val taskIds = LinkedHashSet<String>()

    suspend fun getMyTasks(): Result<TaskListUseCase.MyTasks> {
        return (this.taskListUseCase as TaskListUseCaseImpl).getMyTasks()
    }

    /**
     * The tasks as the local store holds them, without a request.
     */
    suspend fun fetchMyTasks(): TaskListUseCase.MyTasks {
        return ((taskListUseCase as TaskListUseCaseImpl).taskRepository as TaskRepositoryImpl).fetchMyTasks()
    }

    /**
     * A success holding null means the event changed nothing the lists show.
     */
    suspend fun updateMyTasks(event: UpdateEvent): Result<TaskListUseCase.MyTasks?> {
        // Either flag is enough to reload. With neither, no request is made.
        if (event.chatChanged || event.taskChanged) {
            return getMyTasks()
        }
        return Result.success(null)
    }
}
