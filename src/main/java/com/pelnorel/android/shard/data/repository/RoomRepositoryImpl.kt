/*
 * Serves chat rooms to callers by combining local DAOs, a remote ApiService and other
 * repositories. Most reads and fetches switch to the injected IO dispatcher and hand the work to a
 * per-operation action object built with this repository, which reads the DAOs, API service and
 * repositories through its internal fields. Most writes forward straight to ApiService without
 * switching dispatcher. saveRoomSetting and startDirectChat are the exceptions: they mix local
 * reads or fetches with API calls in a fixed order.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.datasource.local.dao.AccountDao
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomFilterInfo
import com.pelnorel.android.domain.model.RoomInfoIcon
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.CategoryRepository
import com.pelnorel.android.domain.repository.DraftChatRepository
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.repository.datasource.user.UserDao
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.shard.data.datasource.remote.RoomListDataSource
import com.pelnorel.android.shard.domainservice.ApiService
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class RoomRepositoryImpl(
    internal val apiService: ApiService,
    internal val draftChatRepository: DraftChatRepository,
    internal val accountRepository: AccountRepository,
    roomDao: RoomDaoImpl,
    accountDao: AccountDaoImpl,
    internal val categoryRepository: CategoryRepository,
    userDao: UserDaoImpl,
    internal val roomListDataSource: RoomListDataSource,
    ioDispatcher: CoroutineDispatcher
) : RoomRepository {
    /**
     * The concrete DAO implementations are kept under their interface types; the fields are
     * internal rather than private, so code in the same module that is handed this instance, such
     * as the action objects, can read them.
     */
    internal val roomDao: RoomDao = roomDao
    internal val accountDao: AccountDao = accountDao
    internal val userDao: UserDao = userDao
    /**
     * Only the withContext wrappers use this dispatcher; methods that call ApiService directly run
     * on whatever dispatcher the caller is using.
     */
    private val ioDispatcher = ioDispatcher

    override suspend fun fetch(roomId: Long): Result<Room> = withContext(ioDispatcher) {
        fetchAction(roomId)
    }

    override suspend fun fetchAll() {
        withContext(ioDispatcher) { fetchAllAction() }
    }

    /**
     * The id set is passed through unchanged, and the action's successful collection is turned
     * into a List by fetchMultipleAction, so list order follows that collection's iteration order.
     */
    override suspend fun fetchMultiple(roomIds: Set<Long>): Result<List<Room>> = withContext(ioDispatcher) { fetchMultipleAction(roomIds) }

    override suspend fun getDefaults(): List<Room?> = withContext(ioDispatcher) { getDefaultsAction() }

    override suspend fun getRoomListFilterInfo(): RoomFilterInfo = withContext(ioDispatcher) { getRoomListFilterInfoAction() }

    override suspend fun getRoomByRoomId(roomId: Long): Room = withContext(ioDispatcher) { getRoomByRoomIdAction(roomId) }

    override suspend fun getMyChat(): Room? = withContext(ioDispatcher) { getMyChatAction() }

    override suspend fun getMyTaskCount(): Int? = withContext(ioDispatcher) { getMyTaskCountAction() }

    override suspend fun getUnreadRoomCount(): Int? = withContext(ioDispatcher) { getUnreadRoomCountAction() }

    override suspend fun getRooms(roomListFilterInfo: RoomFilterInfo): Result<List<Room>> = withContext(ioDispatcher) { getRoomsAction(roomListFilterInfo) }

    override suspend fun getKeywordRooms(keyword: String): List<Room?> = withContext(ioDispatcher) { getKeywordRoomsAction(keyword) }

    /**
     * Uses run instead of withContext because the only local read goes through getRoomByRoomId,
     * which switches to the IO dispatcher itself.
     */
    override suspend fun saveRoomSetting(
        roomId: Long,
        linkEnabled: Boolean,
        invitationLink: String?,
        requestEnabled: Boolean?
    ) = run {
        // A room missing locally comes back as Room.EMPTY, so its description, link name and
        // approval flag are what get sent in that case.
        val room = getRoomByRoomId(roomId)

        // The description always comes from the stored room; a null link or approval flag
        // keeps the stored value rather than sending null.
        apiService.saveRoomSetting(
            roomId = roomId,
            description = room.description,
            linkCode = invitationLink ?: room.linkName,
            isPublic = linkEnabled,
            allowAutomaticApproval = requestEnabled ?: room.needAcceptanceToJoin
        )
    }

    override suspend fun addRoom(room: Room) {
        withContext(ioDispatcher) { addRoomAction(room) }
    }

    /**
     * Not suspending: it reads the DAO on the caller's thread, and it does not substitute
     * Room.EMPTY the way getRoomByRoomId does.
     */
    override fun getCachedRoom(roomId: Long): Room = roomDao.getRoom(roomId)

    override suspend fun createRoom(roomTitle: String, roomMemberName: String, icon: File, members: Map<String, Int>) = apiService.createRoom(roomTitle, roomMemberName, icon, members)

    override suspend fun createRoomPreSetIcon(roomTitle: String, roomMemberName: String, roomIconName: String, members: Map<String, Int>) = apiService.createRoomPreSetIcon(roomTitle, roomMemberName, roomIconName, members)

    override suspend fun updateRoomDescription(roomId: Long, description: String) = apiService.updateRoomDescription(roomId, description)

    /**
     * Requests the chat remotely, runs the local start-chat step, then fetches the new room. A
     * failure at any point is returned in place of the id.
     */
    override suspend fun startDirectChat(accountId: Long, flag: Boolean): Result<Long> {
        val result = apiService.requestStartDirectChat(accountId, flag)
        // A failed request returns its own failure at once, so neither the local step nor the
        // fetch runs.
        val roomId = result.getOrElse { return result }
        // Runs before fetch; coroutineScope in startDirectChatAction waits for any coroutines the
        // lambda launches, so this step is finished before the room is fetched.
        withContext(ioDispatcher) { startDirectChatAction(accountId) }
        // The started chat's result is returned unless loading the new room fails.
        return fetch(roomId).fold(onSuccess = { result }, onFailure = { Result.failure(it) })
    }

    override suspend fun getInvitationLinkInfo(invitationLinkId: String) = apiService.getInvitationLinkInfo(invitationLinkId)

    override suspend fun joinPublicRoom(roomId: Long) = apiService.joinPublicRoom(roomId)

    override suspend fun acceptRequestToJoin(roomId: Long, accountIds: List<Long>, message: String) = apiService.acceptRequestToGroupChat(roomId, accountIds, message)

    override suspend fun rejectRequestToJoin(roomId: Long, accountIds: List<Long>) = apiService.rejectRequestToGroupChat(roomId, accountIds)

    override suspend fun leaveFromRoom(roomId: Long) = apiService.leaveFromRoom(roomId)

    override suspend fun stickRoom(room: Room) = apiService.stickRoom(room.id, room.isSticky)

    override suspend fun deleteRoom(roomId: Long) = apiService.deleteRoom(roomId)

    /**
     * A null icon is sent as a preset icon with a null value instead of null itself.
     */
    override suspend fun updateRoom(
        roomId: Long,
        name: String,
        description: String,
        role: Map<String, Any?>,
        icon: RoomInfoIcon?
    ) = apiService.updateRoom(roomId = roomId, name = name, description = description, role = role, icon = icon ?: RoomInfoIcon.PresetIcon(null))

    override suspend fun existLinkInvitation(link: String) = apiService.existLinkInvitation(link)

    // Each helper hands the call to the action class that does the work.
    private suspend fun fetchAction(roomId: Long) = FetchRoomAction(this, roomId)()

    private suspend fun fetchAllAction() = FetchAllRoomsAction(this)()

    /**
     * Result.map only transforms success, so a failure from the action passes through unchanged.
     */
    private suspend fun fetchMultipleAction(roomIds: Set<Long>) =
        FetchMultipleRoomsAction(this, roomIds)().map { it.toList() }

    private suspend fun getDefaultsAction() = GetDefaultRoomsAction(this)()

    /**
     * This action and the others below without suspend are blocking calls. They still run on the
     * IO dispatcher because their public wrappers call them inside withContext.
     */
    private fun getRoomListFilterInfoAction() = RoomRepositoryImplGetRoomListFilterInfo(this)()

    // A room missing from the DAO reads as Room.EMPTY.
    private fun getRoomByRoomIdAction(roomId: Long) =
        RoomRepositoryImplGetRoomByRoomId(this, roomId)() ?: Room.EMPTY

    private fun getMyChatAction() = RoomRepositoryImplGetMyChat(this)()

    private fun getMyTaskCountAction() = RoomRepositoryImplGetMyTaskCount(this)()

    private fun getUnreadRoomCountAction() = RoomRepositoryImplGetUnreadRoomCount(this)()

    private fun getRoomsAction(roomListFilterInfo: RoomFilterInfo) =
        RoomRepositoryImplGetRooms(roomListFilterInfo, this)()

    private suspend fun getKeywordRoomsAction(keyword: String) = GetKeywordRoomsAction(this, keyword)()

    private suspend fun addRoomAction(room: Room) = AddRoomAction(this, room)()

    /**
     * The scope created here is passed to the lambda so that any work it starts is tied to this
     * call and must finish before the call returns.
     */
    private suspend fun startDirectChatAction(accountId: Long) = coroutineScope {
        StartDirectChatLambda(this@RoomRepositoryImpl, accountId)(this)
    }
}
