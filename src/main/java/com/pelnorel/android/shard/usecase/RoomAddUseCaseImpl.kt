/*
 * Prepares the data for creating a room and choosing its members. createRoom sends a name and a
 * member-to-authority map to the room repository. getMembers, search and initializeAuthorities
 * share a caller-owned map of user ID to Authority: initializeAuthorities fills it from JSON, and
 * the other two read it to set each Member's authority. The account repository supplies the
 * signed-in user's ID.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.ext.requireSuccessValue
import com.pelnorel.android.domain.model.Authority
import com.pelnorel.android.domain.model.Member
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.domain.service.room.RoomService
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl
import com.pelnorel.android.shard.helper.MediaHelper
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

class RoomAddUseCaseImpl(
    internal val roomRepository: RoomRepository,
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository,
    internal val mediaHelper: MediaHelper,
    roomService: RoomServiceImpl?,
    private val logger: Logger
) : RoomAddUseCase {

    internal val roomService: RoomService? = roomService

    override suspend fun createRoom(
        name: String,
        imageUrl: String,
        isSetIcon: Boolean,
        icon: File,
        desc: String,
        members: LinkedHashMap<Long, Authority>
    ): Long {
        // An empty room name falls back to the signed-in user's name
        val roomName = if (name.isNotEmpty()) name
        else userRepository.getUserById(accountRepository.getMyId()).name

        // Member IDs become strings and authorities become their integer value, so 42L mapped to
        // an Authority with value 2 is sent as "42" to 2. Only this branch sends the icon file,
        // and only the other branch sends desc.
        return if (isSetIcon) roomRepository.createRoom(roomName, imageUrl, icon, members.entries.associate { it.key.toString() to it.value.value.toInt() }).requireSuccessValue()
        else roomRepository.createRoomPreSetIcon(roomName, imageUrl, desc, members.entries.associate { it.key.toString() to it.value.value.toInt() }).requireSuccessValue()
    }

    override suspend fun getMembers(members: HashMap<Long, Authority>): List<Member> {
        // The cast requires getUsers to return a mutable list, because users are added to it and
        // removed from it below.
        val contacts = userRepository.getUsers() as MutableList<User>

        // Selected members that are not among the contacts are fetched separately
        val missingIds = members.keys - contacts.map { it.userId }.toSet()

        // Terminated users among the missing IDs are dropped.
        val usersInRoom =
            userRepository.getByIds(missingIds).filter { !it.isTerminated }
        contacts.addAll(usersInRoom)
        // The signed-in user is removed after the merge, so they are never listed, even when they
        // are in members.
        contacts.removeIf {
            it.userId == accountRepository.getMyId()
        }

        // A member with no entry in the map keeps the authority that Member.fromUser gave it.
        return contacts.asSequence().map { Member.fromUser(it) }.map { member ->
            members[member.accountId]?.let { authority -> member.authority = authority }
            member
        }.toList()
    }

    override suspend fun initializeAuthorities(userIds: JsonObject, members: HashMap<Long, Authority>) {
        val contacts = userRepository.getUsers()

        val usersById =
            userRepository.getByIds(userIds.keys.map { it.toLong() }).associateBy {
                it.userId.toString()
            }

        // An entry such as {"7": 1} sets 7L to Authority.fromValue(1) only if user 7 was fetched,
        // is among the contacts, is not terminated and has a nonzero ID. Entries already in the
        // map for other IDs stay as they are.
        userIds.entries.filter { entry ->
            val user = usersById[entry.key]
            user != null && contacts.contains(user) && !user.isTerminated && user.userId != 0L
        }.forEach {
            members[it.key.toLong()] = Authority.fromValue(it.value.jsonPrimitive.long)
        }
    }

    override suspend fun search(text: String, members: HashMap<Long, Authority>): List<Member> {
        // Blank text, including whitespace only, returns the whole member list instead of
        // searching.
        if (text.isBlank()) {
            return getMembers(members)
        }

        val result = userRepository.getKeywords(
            text,
            true,
            members.keys.map { it.toString() }
        )

        if (result.isEmpty()) return emptyList()

        // This sets authorities the same way getMembers does, but it does not remove the signed-in
        // user.
        return result.asSequence().map { Member.fromUser(it) }.map {
            members[it.accountId]?.let { authority -> it.authority = authority }
            it
        }
            .toList()
    }

    companion object
}
