/*
 * Builds and searches the member list of one room. setRoom records the room id and loads the room.
 * initializeDefaultMembers reloads the room, groups its members by role and swaps them into the
 * shared members list under a lock. getMatchMembers fills that list on first use and then filters
 * it by name, nickname or organization. getMembers returns that same mutable list rather than a
 * copy, so callers see later reloads.
 */
package com.pelnorel.android.shard.usecase

import androidx.collection.LongSparseArray
import com.pelnorel.android.shard.application.locale.CwLocale
import com.pelnorel.android.shard.domain.repository.RoomRepository
import com.pelnorel.android.shard.domain.repository.UserRepository
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.model.UserMemberListItem
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.jsonPrimitive

class RoomMemberListUseCaseImpl(
    private val roomRepository: RoomRepository,
    private val userRepository: UserRepository,
) : RoomMemberListUseCase {
    private var roomId: Long = 0L
    private val members = ArrayList<UserMemberListItem>()

    private var room = Room.EMPTY
    private val lock = ReentrantLock()

    override suspend fun setRoom(roomId: Long) {
        this.roomId = roomId
        this.room = roomRepository.fetchRoomDetails(roomId)
    }

    /**
     * Room.EMPTY marks that no room has been loaded yet.
     */
    override fun isRoomUnset(): Boolean {
        return room == Room.EMPTY
    }

    override suspend fun initializeDefaultMembers() {
        val newMembers = ArrayList<UserMemberListItem>()
     
        room = roomRepository.fetchRoomDetails(roomId)
        val userMap = room.parseMembers()
        // With one member or none, only the current user is listed, at position 0.
        if (userMap.size <= 1) {
            val user = Me.getUser()
            val item = UserMemberListItem(user)
            item.position = 0
            newMembers.add(item)
        } else {
            val roles = LongSparseArray<Int>()
            // Stored roles are shifted down by one: a stored 1 becomes 0 (admin), 2 becomes 1 and
            // 3 becomes 2. For example, {"42": "3"} puts user 42 among the read-only members.
            userMap.forEach { (userId, role) ->
                roles.put(userId.toLong(), role.jsonPrimitive.content.toLong().toInt() - 1)
            }

            val admins = ArrayList<UserMemberListItem>()
            val members = ArrayList<UserMemberListItem>()
            val readonlyMembers = ArrayList<UserMemberListItem>()
            val nonContactedMembers = ArrayList<UserMemberListItem>()
            for (user in userRepository.syncRoomUsers(room)) {
                val item = UserMemberListItem(user)
                // Users who have not been contacted go last, at position 19, whatever their role.
                if (!user.contacted) {
                    item.position = 19
                    nonContactedMembers.add(item)
                    continue
                }

                // A user with no role entry, or with a role outside 0..2, gets no item and is left
                // out of the list.
                when (roles.get(user.userId)) {
                    0 -> {
                        item.position = 0
                        admins.add(item)
                    }

                    1 -> {
                        item.position = 1
                        members.add(item)
                    }

                    2 -> {
                        item.position = 2
                        readonlyMembers.add(item)
                    }
                }
            }

            // The final order is admins, members, read-only members, then non-contacted users.
            newMembers.addAll(admins)
            newMembers.addAll(members)
            newMembers.addAll(readonlyMembers)
            newMembers.addAll(nonContactedMembers)
        }

        // The new list is built separately and swapped in here, so the shared list is only cleared
        // and refilled while the lock is held.
        lock.withLock {
            members.clear()
            members.addAll(newMembers)
        }

    }

    /**
     * True only when the room is both direct and isMyAdmin.
     */
    override fun isRoomReady(): Boolean {
        return room.isDirect && room.isMyAdmin
    }

    override fun getMatchMembers(word: CharSequence): Flow<List<UserMemberListItem>> {
        return flow {
            // An empty list triggers a load, so the first search also fills the members.
            if (members.isEmpty()) {
                initializeDefaultMembers()
            }

            // A blank word emits the whole shared list itself.
            if (word.isBlank()) {
                emit(members)
                return@flow
            }

            val currentLocale = CwLocale.getCurrentLocale()
            val w = word.toString().lowercase(currentLocale)
            // The search word is matched literally
            val pattern = Regex(".*${Regex.escape(w)}.*")
            val results = ArrayList<UserMemberListItem>()
            for (item in members) {
                val user = item.user
                // Matching ignores case using the current locale, and a hit in any of the three
                // fields includes the member. For example, the word "Ab" matches the nickname
                // "tabby".
                if (pattern.containsMatchIn(user.name.lowercase(currentLocale)) ||
                    pattern.containsMatchIn(user.nickname.lowercase(currentLocale)) ||
                    pattern.containsMatchIn(user.organization.lowercase(currentLocale))
                ) {
                    results.add(item)
                }
            }
            emit(results)
        }
    }

    override fun getMembers(): ArrayList<UserMemberListItem> {
        return members
    }
}
