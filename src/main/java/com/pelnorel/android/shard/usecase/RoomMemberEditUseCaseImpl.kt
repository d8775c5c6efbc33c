/*
 * Tracks and saves role changes for one room's members. initialize must run first: it loads the
 * room and fills both authorities and the initialAuthorities snapshot from its role JSON. Before
 * that, roomId is 0 and room is Room.EMPTY. getMembers and search build Member lists, apply the
 * currently edited authority and sort them. updateRoomMember sends the edited roles to the
 * repository and, on success, mirrors them into the cached room.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Authority
import com.pelnorel.android.domain.model.Member
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.shard.error.RoomMemberEditException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal class RoomMemberEditUseCaseImpl(
    private val roomRepository: RoomRepository,
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository,
) : RoomMemberEditUseCase {

    private var roomId = 0L

    private var room: Room = Room.EMPTY

    /**
     * Current edited role per account id, changed by callers through the interface; Authority.NONE
     * marks someone who will be left out when saving.
     */
    override val authorities = HashMap<Long, Authority>()

    /**
     * Copy of the roles as loaded by initialize, read only when ranking members for sorting.
     */
    override val initialAuthorities = HashMap<Long, Authority>()

    override suspend fun getMembers(): List<Member> {
        val users = userRepository.getUsers().toMutableList()
        // Mentions already in the user list or belonging to terminated accounts are dropped before
        // appending.
        val mentions = userRepository.getMentionsByMembers(room, false)
            .filterNot { mention ->
                users.contains(mention) || mention.isTerminated
            }
        users.addAll(mentions)

        // Role holders not found in either list are fetched by id, so every account in authorities
        // is shown unless terminated.
        val ids = (authorities.keys - users.map { it.userId }.toSet())
        users.addAll(
            userRepository.getByIds(ids).filterNot {
                it.isTerminated
            }
        )
        return getSortedMemberList(users)
    }

    override fun getSortedMemberList(list: List<User>) = list
        .asSequence()
        .map { Member.fromUser(it) }
        .map {
            // An edited authority overrides the one Member.fromUser produced; accounts without an
            // entry keep theirs.
            authorities[it.accountId]?.let { authority -> it.authority = authority }
            it
        }
        // Own account first, then initial room members, then everyone else
        .sortedBy {
            // For example, own account ranks 1, an account loaded as ADMIN ranks 2, and a newly
            // added one ranks 3; sortedBy is stable, so input order holds within a rank.
            when {
                it.accountId == accountRepository.getMyId() -> 1
                initialAuthorities[it.accountId].let { authority ->
                    authority != null && authority != Authority.NONE
                } -> 2
                else -> 3
            }
        }
        .toList()

    override suspend fun initialize(roomId: Long) {
        this.roomId = roomId
        this.room = roomRepository.getRoomByRoomId(roomId)
        if (room == Room.EMPTY) return

        // Keys are account ids stored as strings, and values are numeric JSON primitives mapped
        // through Authority.fromValue.
        room.members.roles.forEach { (key, value) ->
            authorities[key.toLong()] = Authority.fromValue(value.jsonPrimitive.long)
        }
        initialAuthorities.putAll(authorities)
    }

    override suspend fun search(keywords: String): List<Member> {
        // A blank query falls back to the full member list.
        if (keywords.isBlank()) {
            return getMembers()
        }
        val list = userRepository.getKeywords(
            keywords = keywords,
            includeTerminated = false,
            roomMemberIds = authorities.keys.map { it.toString() }
        )
        return if (list.isEmpty()) {
            emptyList()
        } else {
            getSortedMemberList(list)
        }
    }


    override suspend fun updateRoomMember(): Result<Unit> {
        // Saving is refused without any ADMIN, and the repository is not called in that case.
        if (!authorities.containsValue(Authority.ADMIN)) {
            return Result.failure(
                RoomMemberEditException(RoomMemberEditException.ErrorCode.NO_ONE_ADMIN)
            )
        }

        // For example, {5: ADMIN, 7: NONE} becomes {"5": ADMIN.value}, so NONE entries are removed
        // from the room.
        val roleMap = authorities.filterValues { it != Authority.NONE }.mapValues { it.value.value }.mapKeys { it.key.toString() }
        val result =
            roomRepository.updateRoom(roomId, room.name, room.description, roleMap, null)
        if (result.isSuccess) {
            // Only after a successful update, the cached room gets the same role map as a JSON
            // string and is stored again.
            room.memberRoles = JsonObject(roleMap.mapValues { JsonPrimitive(it.value) }).toString()
            roomRepository.addRoom(room)
        }
        return result
    }
}
