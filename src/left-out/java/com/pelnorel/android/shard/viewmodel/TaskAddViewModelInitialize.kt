/*
 * Sets up the task-add screen. It first reports a missing room. A new task, meaning an empty
 * taskId, gets the current time as its deadline with save enabled. An existing task is loaded
 * through the repository and fills the body, deadline, limit type and assignee. The progress
 * indicator is hidden at the end in both cases.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.shard.data.repository.TaskRepositoryImpl
import com.pelnorel.android.shard.usecase.TaskAddUseCaseImpl
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import jp.ecstudio.chatworkandroid.R

internal suspend fun TaskAddViewModel.initialize() {
    // A roomId of -1 marks that no room was chosen.
    if (roomId == -1L) {
        // チャットを選択していなければエラーを表示
        roomError.value = context().getString(R.string.not_selected_chat)
    } else {
        setRoom(false)
        isLoading.value = true
    }
    if (taskId.isEmpty()) {
        deadline = LocalDateTime.now(ZoneId.systemDefault())
        limitType = TaskAddViewModel.LimitType.DATE
        setDateEnabled(false)
        timeErrorMessage.value = context().getString(R.string.not_selected_time)
        isTimeValid.value = false
        isSaveEnabled.value = true
    } else {
        val useCase = taskAddUseCase as TaskAddUseCaseImpl
        val taskRepository = useCase.taskRepository as TaskRepositoryImpl
        val task = taskRepository.taskDataSource.findTask(taskId)
        useCase.task = taskRepository.taskMapper.toDomainTask(task)
        bodyText.value = useCase.task.body
        // A limitTime of 0 means no deadline. Any other value is read as epoch seconds in the
        // system zone.
        val limitDateTime = if (useCase.task.limitTime == 0L) {
            null
        } else {
            LocalDateTime.ofInstant(Instant.ofEpochSecond(useCase.task.limitTime), ZoneId.systemDefault())
        }
        // For example, 10:47 gives floor(47/30)=1, so 30 minutes and 10:30. withMinute leaves the
        // seconds unchanged.
        deadline = limitDateTime?.let {
            // 制限時間を30分単位とするように、00〜29分なら00分、30分〜59分なら30分にする
            it.withMinute((Math.floor(it.minute / 30.toDouble()) * 30).toInt())
        }
        // Locale.US keeps the upper-casing independent of the device locale, and unrecognised
        // values become NONE.
        when (useCase.task.limitType.toUpperCase(Locale.US)) {
            "DATE" -> limitType = TaskAddViewModel.LimitType.DATE
            "TIME" -> limitType = TaskAddViewModel.LimitType.TIME
            else -> limitType = TaskAddViewModel.LimitType.NONE
        }
        setDateEnabled(false)
        setTimeEnabled(false)
        // This marks the task's assignee as selected. isMultiUser is then true only if
        // selectedUsers already held other entries.
        useCase.selectedUsers[(useCase.userDao as UserDaoImpl).findUserById(useCase.task.userId)] = true
        isMultiUser.value = useCase.selectedUsers.size != 1
        isUserSelected.value = true
    }
    setProgressVisible(false)
}
