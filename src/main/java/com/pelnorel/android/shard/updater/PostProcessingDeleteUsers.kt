/*
 * After an update pull, looks up the deleted user ids and passes the ids of those whose group
 * differs from the current one to replaceUserIds. Errors are logged, not rethrown.
 */
package com.pelnorel.android.shard.updater

import com.pelnorel.android.domain.usecase.GetGroupIdUseCaseImpl
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.data.repository.UserRepositoryImpl

internal class PostProcessingDeleteUsers(
  val owner: GetUpdaterImpl,
  val pull: GetUpdaterImpl.Pull
) {
  suspend operator fun invoke() {
    runCatching {
      val groupId = ((owner.getGroupIdUseCase as GetGroupIdUseCaseImpl).accountRepository as AccountRepositoryImpl)
        .groupId

      // Users outside the current group are handed to the repository by id
      (owner.userDao as UserDaoImpl).findUsersByIds(pull.deletedUserIds)
        .filterNot { it.groupId == groupId }
        .map { it.userId }
        .takeIf { it.isNotEmpty() }?.let { ids ->
          val userRepository = owner.userRepository
          (userRepository as UserRepositoryImpl).replaceUserIds(ids)
        }
    }.onFailure {
      // Cast failures on the owner's collaborators also land here and are only logged.
      owner.logger.e(it.message.orEmpty(), it, "GetUpdater")
    }
  }
}
