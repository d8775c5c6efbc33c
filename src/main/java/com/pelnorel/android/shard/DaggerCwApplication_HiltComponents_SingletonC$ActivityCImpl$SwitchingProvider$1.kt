/*
 * Implements TaskListViewModel.Factory so that a task list view model can be built for a room id
 * that is known only at runtime. create() takes repositories, use cases and trackers from the
 * singleton component, which it reaches through the enclosing SwitchingProvider. It wraps three of
 * the repositories in a new TaskListUseCaseImpl and passes everything, plus the roomId, to the
 * TaskListViewModel constructor.
 */
package com.pelnorel.android.shard

import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.domain.usecase.FetchAdditionalUserInformationUseCaseImpl
import com.pelnorel.android.domain.usecase.MessageLimitationUseCaseImpl
import com.pelnorel.android.shard.domain.repository.TaskRepository
import com.pelnorel.android.shard.tracker.TaskListTracker
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.TaskListUseCaseImpl
import com.pelnorel.android.shard.viewmodel.TaskListViewModel

internal class `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider$1`(
        private val switchingProvider: `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl`.SwitchingProvider<*>
) : TaskListViewModel.Factory {
    /**
     * Each call builds a new TaskListUseCaseImpl and a new view model, and passes roomId through
     * unchanged.
     */
    override fun create(roomId: Long): TaskListViewModel {
        // The casts narrow untyped provider results; a provider that returned another type would
        // fail here with ClassCastException.
        val taskListUseCase: TaskListUseCaseImpl = TaskListUseCaseImpl(switchingProvider.singletonCImpl.taskRepositoryProvider.get() as TaskRepository, switchingProvider.singletonCImpl.userRepositoryProvider.get() as UserRepository, switchingProvider.singletonCImpl.roomRepositoryProvider.get() as RoomRepository)
        val messageLimitationUseCase: MessageLimitationUseCaseImpl = switchingProvider.singletonCImpl.messageLimitationUseCaseImpl()
        val fetchAdditionalUserInformationUseCase: FetchAdditionalUserInformationUseCaseImpl = switchingProvider.singletonCImpl.fetchAdditionalUserInformationUseCaseImpl()
        val taskListTracker: TaskListTracker = switchingProvider.singletonCImpl.taskListTrackerProvider.get() as TaskListTracker
        val tracker: Tracker = switchingProvider.singletonCImpl.trackerProvider.get() as Tracker
        return TaskListViewModel(taskListUseCase, messageLimitationUseCase, fetchAdditionalUserInformationUseCase, taskListTracker, tracker, roomId)
    }
}
