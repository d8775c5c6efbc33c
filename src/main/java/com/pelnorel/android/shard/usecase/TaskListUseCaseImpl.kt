/*
 * Implements the task list use case: task reads and changes go through the task repository, while
 * user and room lookups go to their own repositories. The done and open methods change the task's
 * state through the repository first, and only on success set the status on the task and store it
 * again with addTask.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.shard.domain.repository.TaskRepository

class TaskListUseCaseImpl(
  internal val taskRepository: TaskRepository,
  private val userRepository: UserRepository,
  private val roomRepository: RoomRepository
) : TaskListUseCase {

  suspend fun getMyTasks(): Result<TaskListUseCase.MyTasks> {
    return taskRepository.getMyTasks()
  }

  suspend fun doneTask(task: Task): Result<Any> {
    val result = taskRepository.doneTask(task.taskId)
    if (result.isSuccess) {
      // The passed task itself is changed, so every holder of this object sees the new status.
      task.status = "done"
      taskRepository.addTask(task)
    }
    // Only the status call's result is returned, so what addTask does is not reported.
    return result
  }

  suspend fun openTask(task: Task): Result<Any> {
    val result = taskRepository.openTask(task.taskId)
    if (result.isSuccess) {
      task.status = "open"
      taskRepository.addTask(task)
    }
    return result
  }

  suspend fun deleteTask(task: Task): Result<Any> {
    return taskRepository.deleteTask(task)
  }

  /**
   * The user as the local store holds them; an unknown id gives an empty user.
   */
  suspend fun getUserById(userId: Long): User {
    return userRepository.getByIds(listOf(userId)).firstOrNull() ?: User()
  }

  suspend fun getByRoomId(roomId: Long): Room {
    return roomRepository.getRoomByRoomId(roomId)
  }
}
