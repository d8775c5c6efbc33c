package com.pelnorel.android.shard.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.tracker.TaskTracker
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.TaskListUseCase

/**
 * タスク一覧画面のViewModel。
 */
class MyTaskViewModel(
    private val taskListUseCase: TaskListUseCase,
    private val sharedPrefs: SharedPreferences,
    private val taskTracker: TaskTracker,
    private val tracker: Tracker
) : ViewModel() {

    private val taskIds = LinkedHashSet<Int>()

    suspend fun getMyTasks(): Result<List<MyTaskViewData>> {
        return this.taskListUseCase.getMyTasks()
    }

    suspend fun updateMyTasks(event: UpdateEvent): Result<List<MyTaskViewData>>? {
        if (event.chatChanged || event.taskChanged) {
            return getMyTasks()
        }
        return null
    }
}
