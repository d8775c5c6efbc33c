/*
 * After an update pull, finds the pulled direct-chat accounts that belong to the current group. It
 * clears their direct-chat flag and saves a room built from each user for the current account id.
 * Any failure is logged under the GetUpdater tag and not rethrown.
 */
package com.pelnorel.android.shard.updater

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.usecase.GetGroupIdUseCaseImpl
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl

internal class PostProcessingDeleteDirectChat(
  val owner: GetUpdaterImpl,
  val pull: GetUpdaterImpl.Pull
) {
  suspend operator fun invoke() {
    runCatching {
      // If any owner collaborator isn't the expected implementation, this cast throws, and the
      // error ends up only in the log below.
      val groupId = ((owner.getGroupIdUseCase as GetGroupIdUseCaseImpl).accountRepository as AccountRepositoryImpl)
        .groupId

      // Only users of the current group get their direct chat rebuilt as a room
      (owner.userDao as UserDaoImpl).findUsersByIds(pull.directChatAccountIds)
        .filter { it.groupId == groupId }
        .toSet()
        .takeIf { it.isNotEmpty() }?.let { directUsers ->
          (owner.userDao as UserDaoImpl).updateHasDirectChat(directUsers.map { it.userId }.toList(), false)
          (owner.roomDao as RoomDaoImpl).saveRooms(
            directUsers.map {
              Room.fromUser(it, (owner.multiAccountUseCase as MultiAccountUseCaseImpl).getCurrentAccountId().toString())
            }
          )
        }
    }.onFailure {
      owner.logger.e(it.message.orEmpty(), it, "GetUpdater")
    }
  }
}
