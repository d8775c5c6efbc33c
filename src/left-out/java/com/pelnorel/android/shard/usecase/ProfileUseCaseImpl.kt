/*
 * Serves profile actions by passing each call to one of three repositories: user flows come from
 * the user repository, room lookups from the room repository's cache, and contact actions and
 * checks from the contact repository. The class keeps no state of its own, so every result is
 * whatever the called repository returns. Both boolean checks call syncContacts on every call and
 * then scan the returned list.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.ContactRepository
import com.pelnorel.android.shard.domain.repository.RoomRepository
import com.pelnorel.android.shard.domain.repository.UserRepository
import com.pelnorel.android.shard.model.User
import kotlinx.coroutines.flow.Flow

class ProfileUseCaseImpl(
    private val userRepository: UserRepository,
    private val roomRepository: RoomRepository,
    private val contactRepository: ContactRepository,
) : ProfileUseCase {
    /**
     * Returns the roomId field of the cached room found for roomId; this lookup does not suspend.
     */
    override fun resolveUserId(roomId: Long): Long =
        roomRepository.getCachedRoom(roomId).roomId

    /**
     * The flow is passed through unchanged, so its emissions and completion are the user
     * repository's.
     */
    override fun observeUser(userId: Long): Flow<User> {
        return userRepository.observeUser(userId)
    }

    override fun observeUsersByName(pelnorelId: String): Flow<User> {
        return userRepository.observeUserByName(pelnorelId)
    }

    /**
     * Passes the user to contactRepository.unblockContact; failures are neither caught nor mapped
     * here.
     */
    override suspend fun requestContact(user: User): Result<Unit> {
        return contactRepository.unblockContact(user)
    }

    override suspend fun cancelContactRequest(userId: Long): Result<Unit> {
        return contactRepository.deleteContact(userId)
    }

    override suspend fun isContactSearchRequested(userId: Long): Boolean {
        // Only entries flagged requested whose accountId equals userId count; with entries (5,
        // requested) and (7, not requested), userId 5 gives true and 7 gives false.
        contactRepository.syncContacts()
            .asSequence()
            .filter { pending ->
                pending.requested && pending.accountId == userId
            }
            .toList()
            .takeIf {
                it.isNotEmpty()
            }
            ?.also {
                // Because also is inline, this return exits the whole function; reaching it means
                // at least one entry matched.
                return true
            }
        return false
    }

    override suspend fun startDirectChat(roomId: Long): Result<Long> {
        // An already usable room is returned without creating a new one
        roomRepository.getCachedRoom(roomId).also { room ->
            if (room.isValidId()) {
                return Result.success(room.roomId)
            }
        }
        // Reached only when the cached room's id is not valid; the repository's Result is returned
        // unchanged, with force false.
        return roomRepository.getRoomUnreadCount(roomId, force = false)
    }

    override suspend fun isExistContactRequest(userId: Long): Boolean {
        // This is the same scan as isContactSearchRequested but without the requested flag, so any
        // synced entry for the user gives true.
        contactRepository.syncContacts()
            .asSequence()
            .filter {
                it.accountId == userId
            }
            .toList()
            .takeIf {
                it.isNotEmpty()
            }
            ?.also {
                return true
            }
        return false
    }
}
