/*
 * Supplies a room's members for a member list, filtered by a search word. setRoom records the room
 * id. The first collection of getMatchMembers, or any call to fetchMembers, loads the room, reads
 * its role map, fetches the users and groups them by role into the shared members list.
 * getMatchMembers then copies that list under the lock and emits either the whole copy or the
 * entries whose name, nickname or organization contain the word, ignoring case.
 */
package com.pelnorel.android.domain.usecase

import androidx.collection.LongSparseArray
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.UserMemberListItem
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.domain.service.room.RoomService
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class RoomMemberListUseCaseImpl @Inject constructor(
    private val roomRepository: RoomRepository,
    internal val roomService: RoomService,
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository,
    private val localeProvider: LocaleProvider
) : RoomMemberListUseCase {

    /**
     * Set only by setRoom; until then it is 0, and the room lookup uses that id.
     */
    private var roomId: Long = 0
    internal var room: Room = Room.EMPTY
    /**
     * Shared between builds and searches; it is copied and replaced under lock.
     */
    internal val members = ArrayList<UserMemberListItem>()
    private val lock = ReentrantLock()

    override fun getMatchMembers(word: CharSequence): Flow<List<UserMemberListItem>> {
        return flow {
            // Builds the list lazily on the first collection; a filled list is reused until
            // fetchMembers rebuilds it.
            if (members.isEmpty()) {
                initializeDefaultMembers()
            }

            // Copying under the lock gives the filter a stable list while a rebuild may be
            // replacing the contents.
            val snapshot = lock.withLock { ArrayList(members) }
            if (word.isNotBlank()) {
                val locale = localeProvider.locale
                // Lowercasing the word and each field with the same locale makes the match ignore
                // case.
                val filterWord = word.toString().lowercase(locale)
                // The typed word is matched literally anywhere in the text
                val regexWord = Regex("$MATCH${Regex.escape(filterWord)}$MATCH")

                val filteredList = snapshot.filter { m ->
                    (
                            regexWord.containsMatchIn(m.user.name.lowercase(locale)) ||
                                    regexWord.containsMatchIn(m.user.nickname.lowercase(locale)) ||
                                    regexWord.containsMatchIn(m.user.organization.lowercase(locale))
                            )
                }
                emit(filteredList)
            } else {
                emit(snapshot)
            }
        }
    }

    private suspend fun initializeDefaultMembers() {
        val roleMemberList = ArrayList<UserMemberListItem>()

        room =
            roomRepository.getRoomByRoomId(roomId)

        val roleMap = room.parseMembers()

        // With one role entry or none, the list holds only the current account's own user, at
        // position 0.
        if (roleMap.size > 1) {
            val roleStatus = LongSparseArray<Int>()
            // Stored roles are one less than the JSON values, so 1 becomes 0, 2 becomes 1 and 3
            // becomes 2; a key that is not a base-10 number, or a value that is not an integer,
            // throws.
            roleMap.forEach { (userId, value) ->
                roleStatus.put(userId.toLong(10), value.jsonPrimitive.int - 1)
            }

            val admins = ArrayList<UserMemberListItem>()
            val members = ArrayList<UserMemberListItem>()
            val readers = ArrayList<UserMemberListItem>()
            val contacters = ArrayList<UserMemberListItem>()

            userRepository.getMentionsByMembers(room, isContact = false).forEach {
                val user = UserMemberListItem(it)

                if (it.isContacted) {
                    // A contacted user with no role entry, or with a role outside 0 to 2, matches
                    // else and is left out of the list.
                    when (roleStatus[it.userId]) {
                        0 -> {
                            user.position = 0
                            members.add(user)
                        }

                        1 -> {
                            user.position = 1
                            admins.add(user)
                        }

                        2 -> {
                            user.position = 2
                            readers.add(user)
                        }

                        else -> {}
                    }
                } else {
                    // Every user who is not contacted gets position 19, whatever their role.
                    user.position = 19
                    contacters.add(user)
                }
            }

            // Grouped by role, users outside the contacts last
            roleMemberList.addAll(members)
            roleMemberList.addAll(admins)
            roleMemberList.addAll(readers)
            roleMemberList.addAll(contacters)
        } else {
            val userId = accountRepository.getMyId()
            val user = userRepository.getUserById(userId)
            roleMemberList.add(UserMemberListItem(user).apply {
                position = 0
            })
        }
        // Replacing the contents under the lock keeps a concurrent snapshot from seeing a
        // half-filled list.
        lock.withLock {
            members.clear()
            members.addAll(roleMemberList)
        }
    }

    /**
     * Leaves members as it is, so searches keep returning the earlier list until fetchMembers
     * runs.
     */
    override suspend fun setRoom(roomId: Long) {
        this.roomId = roomId
        this.room = roomRepository.getRoomByRoomId(roomId)
    }

    /** The member list screen's names for setRoom and for rebuilding the members. */
    suspend fun initialize(roomId: Long) = setRoom(roomId)

    suspend fun fetchMembers() = initializeDefaultMembers()

    companion object {
        private const val MATCH = ".*"
    }
}
