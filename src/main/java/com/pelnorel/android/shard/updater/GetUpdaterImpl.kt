/*
 * Runs one incremental sync pull at a time. start reads the stored last id, asks get_update for
 * changes and hands the answer to a new Pull. Pull.prepareRoomUpdateBatch does the local work
 * (bookmarks, pins, deleted rooms and tasks) and queues room, message and task reads. prepareBatch
 * then turns those queues, plus the account, contact and category parts, into batch_request
 * commands. The batch answer goes to PullBatchResponseHandler, while updateRoom, updateTasks and
 * updateUser turn JSON entries into stored rooms, chats, tasks, files and users and set the flags
 * and id sets that buildEvent copies into the UpdateEvent. start and postEvent share the pulling
 * flag and job: the null, success and failure paths of start all end in postEvent, which emits the
 * event and frees the updater for the next pull.
 */
package com.pelnorel.android.shard.updater

import com.pelnorel.android.core.ServerSetting
import android.content.SharedPreferences
import androidx.collection.ArrayMap
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.datasource.local.dao.ContactRequestDao
import com.pelnorel.android.datasource.local.dao.ContactSearchDao
import com.pelnorel.android.datasource.local.datastore.RoomDataStoreImpl
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.ChatRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.domain.usecase.BookmarkUseCase
import com.pelnorel.android.domain.usecase.BookmarkUseCaseImpl
import com.pelnorel.android.domain.usecase.EditUpdateLastIdUseCase
import com.pelnorel.android.domain.usecase.GetGroupIdUseCase
import com.pelnorel.android.domain.usecase.GetGroupIdUseCaseImpl
import com.pelnorel.android.domain.usecase.GetMultipleRoomsUseCase
import com.pelnorel.android.domain.usecase.GetMultipleRoomsUseCaseImpl
import com.pelnorel.android.domain.usecase.GetMyChatIdUseCase
import com.pelnorel.android.domain.usecase.GetUpdateLastIdUseCase
import com.pelnorel.android.domain.usecase.MessageLimitationUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.domain.usergrowth.GetDirectChatGuideABTestUseCase
import com.pelnorel.android.repository.datasource.getupdate.GetUpdateResponse
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.repository.datasource.room.RoomData
import com.pelnorel.android.repository.datasource.user.UserDao
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.repository.datasource.user.UserResponse
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxIconBitmapCacheService
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxIconBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxMentionBitmapCacheService
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxMentionBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheService
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.login.LoginProcessStateHolder
import com.pelnorel.android.shard.application.login.LoginProcessStateHolderImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.data.repository.BookmarkRepositoryImpl
import com.pelnorel.android.shard.data.repository.ChatRepositoryImpl
import com.pelnorel.android.shard.data.repository.TaskRepositoryImpl
import com.pelnorel.android.shard.data.repository.UserRepositoryImpl
import com.pelnorel.android.shard.domain.repository.FileRepository
import com.pelnorel.android.shard.domain.repository.TaskRepository
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.helper.InitializeHelper
import com.pelnorel.android.shard.misc.OperationQueue
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.model.mapper.UserMapper
import com.pelnorel.android.shard.model.mapper.UserMapperImpl
import com.pelnorel.android.shard.network.AuthorizeLock
import com.pelnorel.android.shard.network.CwAPI
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.CwAPIParams
import com.pelnorel.android.shard.network.sendRequest
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCase
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCaseImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import org.json.simple.JSONObject

/**
 * Every dependency is held as an interface, but many call sites cast it to a concrete class
 * (RoomDaoImpl, CwAPIImpl, MultiAccountUseCaseImpl and others). Each must therefore be that
 * implementation, or the cast throws ClassCastException where it is used. The class is its own
 * CoroutineScope, and Pull, as an inner class, reaches all of these fields directly.
 */
class GetUpdaterImpl(
    internal val sharedPrefs: SharedPreferences,
    internal val bookmarkUseCase: BookmarkUseCase,
    internal val getMultipleRoomsUseCase: GetMultipleRoomsUseCase,
    internal val messageLimitationUseCase: MessageLimitationUseCase,
    internal val syntaxIconBitmapCacheService: SyntaxIconBitmapCacheService,
    internal val syntaxMentionBitmapCacheService: SyntaxMentionBitmapCacheService,
    internal val syntaxReplyBitmapCacheService: SyntaxReplyBitmapCacheService,
    internal val updateEventNotifier: UpdateEventNotifier,
    internal val multiAccountUseCase: MultiAccountUseCase,
    internal val getCurrentUserUseCase: GetCurrentUserUseCase,
    internal val getMyChatIdUseCase: GetMyChatIdUseCase,
    internal val getUpdateLastIdUseCase: GetUpdateLastIdUseCase,
    internal val editUpdateLastIdUseCase: EditUpdateLastIdUseCase,
    internal val getGroupIdUseCase: GetGroupIdUseCase,
    internal val userMapper: UserMapper,
    internal val cwAPI: CwAPI,
    internal val authorizeLock: AuthorizeLock,
    internal val initializeHelper: InitializeHelper,
    internal val chatRepository: ChatRepository,
    internal val fileRepository: FileRepository,
    internal val taskRepository: TaskRepository,
    internal val userRepository: UserRepository,
    internal val roomDao: RoomDao,
    internal val userDao: UserDao,
    internal val contactRequestDao: ContactRequestDao,
    internal val contactSearchDao: ContactSearchDao,
    internal val tracker: Tracker,
    internal val logger: Logger,
    internal val loginProcessStateHolder: LoginProcessStateHolder,
    internal val me: Me,
    internal val buildConfigProvider: BuildConfigProvider,
    internal val coroutineDispatcher: CoroutineDispatcher,
    internal val getDirectChatGuideABTestUseCase: GetDirectChatGuideABTestUseCase
) : GetUpdater, CoroutineScope {
    // The context is the dispatcher alone, with no Job. This scope is never cancelled as a whole,
    // and every launch here starts an independent root coroutine; only the pull kept in job can be
    // cancelled, through postEvent.
    override val coroutineContext: CoroutineContext
        get() = coroutineDispatcher

    // The coroutine of the latest pull. postEvent cancels it, and start replaces it only after
    // pulling has been cleared.
    private var job: Job? = null
    // True from the moment start wins getAndSet until postEvent clears it, so at most one pull
    // started through start runs at a time.
    private val pulling = AtomicBoolean()
    // Decoder set up by JsonDecoderConfig; updateUser uses it to decode accounts that are not
    // stored locally.
    internal val json = Json(builderAction = JsonDecoderConfig)

    // Suspends until get_update answers. While a login is in progress it resumes with null at once
    // and sends nothing; start turns that into an empty event. Otherwise the request carries the
    // last id and the current account id, and the answer goes to FetchResponseHandler together
    // with this continuation, the updater and the last id.
    private suspend fun fetch(lastId: LastId): Fetch? = suspendCancellableCoroutine { continuation ->
        if ((loginProcessStateHolder as LoginProcessStateHolderImpl).loginInProgress.get()) {
            continuation.resume(null)
        } else {
            // Sized for the two parameters put below.
            val params = CwAPIParams<String, Any?>(2)
            params.put("last_id", lastId.id)
            params.put("account_id", (multiAccountUseCase as MultiAccountUseCaseImpl).getCurrentAccountId())
            val handler = FetchResponseHandler(continuation, this, lastId)
            (cwAPI as CwAPIImpl).client.sendRequest("get_update", params) { status, responseJson ->
                handler(status, responseJson)
            }
        }
    }

    // Emits the event first, then cancels job and only then clears pulling, so a start made
    // after the clear keeps its new job. Cancellation takes effect at the next suspension point,
    // so a call made from inside job itself still completes both steps.
    suspend fun postEvent(event: UpdateEvent = UpdateEvent.EMPTY) {
        (updateEventNotifier as UpdateEventService).events.emit(event)
        job?.cancel()
        pulling.set(false)
    }

    /**
     * One pull: get_update from the stored last id, then one batch_request for what the update
     * names, whose results go to the DAOs, then the event for the screens. [interval] is the id of
     * the room on screen (callers set PeriodicalUpdaterImpl.interval to it): only that room's
     * chats and files are read. A call while a pull still runs returns at once.
     */
    override fun start(interval: Long) {
        // getAndSet returns the old value. The first call sees false, sets true and goes on. A
        // second call made before postEvent clears the flag sees true and returns, leaving the
        // running job untouched.
        if (pulling.getAndSet(true)) {
            return
        }
        // Kept so postEvent can cancel it; it runs on coroutineDispatcher as a root coroutine of
        // this scope.
        job = launch {
            try {
                val fetch = fetch(LastId(getUpdateLastIdUseCase.execute()))
                val response = fetch?.response
                // A null fetch means a login was in progress. Nothing is stored and the last id
                // stays as it was, so the next start asks again from it.
                if (fetch == null) {
                    postEvent()
                } else if (response == null) {
                    // Too far behind: a new login brings everything, its last id included.
                    ResetLoginDataImpl(this@GetUpdaterImpl)()
                } else {
                    // interval goes into Pull as accountId. updateRoom compares it with each
                    // room's id to decide whose chats and files it reads.
                    val pull = Pull(fetch, interval)
                    // Must run before prepareBatch, which reads what this call fills: the room
                    // params, marked rooms, member and task room lists, the relation string and
                    // bookmarkUpdate.
                    pull.prepareRoomUpdateBatch(response.updateInfo.room)
                    pull.prepareBatch(response.updateInfo)
                    // There are four cases. No batch and nothing in deletedRoomIds builds the
                    // event here. No batch but rooms to fetch lets createRoom(false) fetch them,
                    // post-process and build the event. A batch plus rooms to fetch first runs
                    // createRoom(true), whose EMPTY result is dropped, then sends the batch. A
                    // batch alone just sends it.
                    val event = if (pull.batchKeys.isEmpty()) {
                        if (pull.deletedRoomIds.isEmpty()) {
                            pull.postProcessing()
                            // roomChanged becomes forceFullSync. For example, an update that names
                            // a room not stored locally but marked deleted sets roomChanged
                            // without queueing anything, so this branch asks the screens for a
                            // full reload.
                            pull.buildEvent(pull.roomChanged)
                        } else {
                            pull.createRoom(false)
                        }
                    } else {
                        // The batch's handler runs postProcessing and builds the event.
                        if (pull.deletedRoomIds.isNotEmpty()) {
                            // Only fills fetchedRooms and roomListChanged for the event the batch
                            // handler builds; the EMPTY event it returns is not used.
                            pull.createRoom(true)
                        }
                        // The UpdateEvent that PullBatchResponseHandler resumes this continuation
                        // with becomes event.
                        suspendCancellableCoroutine { continuation ->
                            val params = CwAPIParams<String, Any?>(1)
                            // batchKeys is copied into a list for the request.
                            params.put("batch", ArrayList(pull.batchKeys))
                            (cwAPI as CwAPIImpl).client.sendRequest(
                                "batch_request", params, PullBatchResponseHandler(continuation, pull, this@GetUpdaterImpl)
                            )
                        }
                    }
                    // The last id is stored only on this success path. A failure anywhere above
                    // skips it, so the next pull asks again from the old id. The login reset
                    // branch does not store it either.
                    editUpdateLastIdUseCase.execute(fetch.lastId.id)
                    postEvent(event)
                }
            } catch (e: GetUpdateException) {
                // These exceptions end the pull with an empty event and no log entry.
                postEvent()
            } catch (e: Exception) {
                // Any other failure, including the IllegalStateException rethrown by createRoom,
                // is logged under the tag GetUpdater before the empty event clears pulling.
                logger.e(e.message.orEmpty(), e, "GetUpdater")
                postEvent()
            }
        }
    }

    companion object

    // Outcome of fetch. start stores lastId.id after a successful pull, and a null response sends
    // start to ResetLoginDataImpl.
    class Fetch(
        val lastId: LastId,
        val response: GetUpdateResponse? = null,
        val forceFetch: Boolean = false
    )

    // The three instances in the companion are created once and shared, so their stack traces
    // point at where the companion was initialised, not at the throw site. start catches this type
    // separately from other exceptions.
    class GetUpdateException(message: String) : IllegalStateException(message) {
        companion object {
            val emptyUpdate = GetUpdateException("Nothing update")
            val notJsonResult = GetUpdateException("Get update result is not json")
            val failureResult = GetUpdateException("Get update is failure")
        }
    }

    // State of one pull, created afresh by each start so no set or flag carries over. The flags
    // and collections are filled by prepareRoomUpdateBatch, prepareBatch and the update methods,
    // then read by buildEvent.
    inner class Pull(val fetch: Fetch, val accountId: Long) {
        var roomChanged = false
        var chatChanged = false
        var unreadChanged = false
        var memberChanged = false
        var taskChanged = false
        var myTaskChanged = false
        var userChanged = false
        var contactChanged = false
        var contactRequestChanged = false
        var roomListChanged = false
        var usersLoaded = false
        var currentUserChanged = false
        var bookmarkUpdate: UpdateEvent.BookmarkUpdate? = null

        /**
         * Each entry is the JSON text of one command. Because this is a set, a repeated command
         * with identical params is sent once.
         */
        internal val batchKeys = HashSet<String>()
        /**
         * String ids of rooms that the update names, that are not stored locally and that are not
         * deleted; createRoom fetches them.
         */
        internal val deletedRoomIds = HashSet<String>()
        /**
         * Ids of stored rooms the update marks deleted; prepareRoomUpdateBatch removes them from
         * roomDao.
         */
        internal val removedRoomIds = HashSet<Long>()
        /**
         * Per room id, the "c", "u" and "l" params for the "i" part of get_room_info.
         */
        internal val roomParams = ArrayMap<String, ArrayMap<String, String>>(0)
        internal val roomsToRefresh = HashSet<String>()
        internal val roomsRefreshMessages = HashSet<String>()
        /**
         * Rooms with edit == 1; they are sent in "p" alongside roomsToRefresh.
         */
        internal val markedRoomIds = HashSet<String>()
        /**
         * Rooms with read == 1, each mapped to 1.
         */
        internal val markedRoomCounts = ArrayMap<String, Int>(0)

        // "roomId-id" pairs joined by commas
        internal val relationBuilder = StringBuilder()
        /**
         * Account ids for get_account_info; buildEvent also lists the numeric ones in
         * updateUserList.
         */
        internal val memberIds = HashSet<String>()
        internal val removedMemberIds = HashSet<String>()
        internal val taskIds = HashSet<String>()
        /**
         * The taskUpdates of all rooms merged together; an id repeated by a later room overwrites
         * the earlier value. Sent as checkTaskIdJson.
         */
        internal val roomDataMap: HashMap<Long, Int> = HashMap()
        /**
         * Filled with deleted task ids by prepareRoomUpdateBatch and passed as deleteTaskIdSet.
         */
        internal val contactIds = HashSet<String>()
        /**
         * Accounts to add as contacts; updateUser sets isContacted from this set.
         */
        internal val contactAccountIds = HashSet<String>()
        internal val movedRoomIds = HashSet<String>()
        internal val invitedRoomIds = HashSet<String>()
        internal val taskRoomIds = HashSet<String>()
        /**
         * Ids from each room's messages map, which are also requested through get_message; sent as
         * removedChatIdList.
         */
        internal val deletedChatIds = ArrayList<String>()
        internal val deletedFileIds = HashSet<String>()
        internal val messages = MessageMap()
        /**
         * Chats whose numeric messageId buildEvent sends as editedChatList.
         */
        internal val updatedRooms = ArrayList<Chat>()
        /**
         * Rooms with member updates; used as "m" of get_room_info and as part of updateRoomList.
         */
        internal val roomIdList = ArrayList<String>()
        internal val removedRoomIdList = ArrayList<Long>()
        /**
         * Accounts added as contacts without a direct room; postProcessing handles them.
         */
        internal val directChatAccountIds = HashSet<Long>()
        /**
         * directAccountId of each removed room with roomType 1; postProcessing deletes the rooms
         * stored under the negated ids.
         */
        internal val deletedDirectChatAccountIds = HashSet<Long>()
        /**
         * Accounts to drop from contacts; postProcessing deletes them in a separate coroutine.
         */
        internal val deletedUserIds = HashSet<Long>()
        /**
         * Tasks from task_dat keyed by messageId, so a task seen twice keeps the later copy.
         */
        internal val taskParamsMap = ArrayMap<String, Task>(0)
        /**
         * Files from the on-screen room's file_list keyed by id; a non-empty map means
         * fileChanged.
         */
        internal val fileMap = ArrayMap<String, CwFile>(0)
        /**
         * Rooms fetched by createRoom.
         */
        internal val fetchedRooms = HashSet<Room>()
        /**
         * Replaced, not merged, by each updateUser call.
         */
        internal var updatedUsers: HashSet<User> = HashSet()
        /**
         * Rooms saved by updateRoom.
         */
        internal val savedRooms = HashSet<Room>()

        /**
         * Sends the current batchKeys and resumes with Unit once any answer arrives, ignoring its
         * status and content.
         */
        suspend fun batchRequests(): Unit = suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1)
            params.put("batch", ArrayList(batchKeys))
            (cwAPI as CwAPIImpl).client.sendRequest("batch_request", params) { _, _ ->
                continuation.resume(Unit)
            }
        }

        /**
         * Asks get_account_info for the given ids, sent as a set under "aid".
         */
        suspend fun getUsers(ids: HashSet<String>): JsonObject? = suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1)
            params.put("aid", ids)
            (cwAPI as CwAPIImpl).client.sendRequest("get_account_info", params) { status, responseJson ->
                // A failed request answers null, as the caller expects when nothing came back.
                continuation.resume(if (status.isNotSuccess) null else responseJson)
            }
        }

        /**
         * Walks each room of the update once. Local work happens here: bookmark sets are merged
         * and removed, pinned rooms saved, and deleted rooms and tasks removed from storage.
         * Anything that needs the server is queued in the Pull's sets for prepareBatch.
         */
        suspend fun prepareRoomUpdateBatch(rooms: Map<Long, GetUpdateResponse.UpdateInfo.Room>) {
            val changedRooms = ArrayList<Room>()
            val deletedTaskIds = ArrayList<String>()
            val bookmarkAddedItems = ArrayMap<Long, Set<String>>(0)
            var bookmarkDeletedItems: ArrayMap<Long, Set<String>>? = ArrayMap(0)
            val bookmarkUpdatedItems = ArrayMap<Long, Set<String>>(0)

            for ((roomId, value) in rooms) {
                // Only deleted == 1 counts; any other value treats the room as kept.
                val isDeleted = value.deleted == 1
                // Compared with Room.EMPTY below to tell whether the room is stored locally.
                val room = (roomDao as RoomDaoImpl).getRoom(roomId)

                value.bookmark?.let { bookmark ->
                    val added = LinkedHashSet<String>()
                    val deleted = LinkedHashSet<String>()
                    val updated = LinkedHashSet<String>()
                    bookmark.added?.let { added.addAll(it) }
                    bookmark.deleted?.let { deleted.addAll(it) }
                    bookmark.updated?.let { updated.addAll(it) }
                    // For a deleted room only the deleted ids are kept; its added and updated ids
                    // are dropped.
                    if (isDeleted) {
                        if (deleted.isNotEmpty()) {
                            bookmarkDeletedItems!![roomId] = deleted
                        }
                    } else {
                        // ids both added and deleted count as updated
                        val both = added.intersect(deleted.toSet())
                        added.removeAll(both)
                        updated.addAll(both)
                        val useCase = bookmarkUseCase as BookmarkUseCaseImpl
                        (useCase.bookmarkRepository as BookmarkRepositoryImpl).bookmarkIdsByRoomId.get(roomId)?.addAll(added)
                        // Called for every room that has a bookmark part, even when deleted is
                        // empty.
                        useCase.removeBookmarks(roomId, deleted)
                        if (added.isNotEmpty()) {
                            bookmarkAddedItems[roomId] = added
                        }
                        if (deleted.isNotEmpty()) {
                            bookmarkDeletedItems!![roomId] = deleted
                        }
                        if (updated.isNotEmpty()) {
                            bookmarkUpdatedItems[roomId] = updated
                        }
                    }
                }

                // The room is not stored locally. Unless the update also deletes it, its id is
                // queued in deletedRoomIds, which createRoom fetches through the use case. A missing
                // room that is also deleted queues nothing but still sets roomChanged.
                if (room == Room.EMPTY) {
                    if (!isDeleted) {
                        deletedRoomIds += roomId.toString()
                    }
                    roomChanged = true
                } else if (!isDeleted) {
                    val read = value.read
                    val edit = value.edit
                    // A mention, a new last chat, an edit or a read queues the room for
                    // get_room_info, starting from its maxMessageId.
                    if (value.mention == 1 || value.lastChat != null || edit == 1 || read == 1) {
                        // never less than 20
                        val unreadNum = maxOf(room.unreadNum, 20L)
                        val params = ArrayMap<String, String>(3)
                        params["c"] = room.maxMessageId
                        params["u"] = unreadNum.toString()
                        params["l"] = "0"
                        roomParams[roomId.toString()] = params
                        roomsToRefresh += roomId.toString()
                        roomsRefreshMessages += roomId.toString()
                    }
                    if (edit == 1) {
                        markedRoomIds += roomId.toString()
                    }
                    if (read == 1) {
                        markedRoomCounts[roomId.toString()] = 1
                    }
                    // A pinned value overwrites isSticky; the room is saved with the other changed
                    // rooms after the loop.
                    value.pinned?.let {
                        room.isSticky = it
                        changedRooms.add(room)
                        roomChanged = true
                    }
                    if (value.memberUpdates == 1) {
                        roomIdList.add("$roomId")
                        memberChanged = true
                    }
                    // Each message id becomes a "roomId-messageId" pair; room 12 with messages 345
                    // and 346 adds "12-345,12-346". A comma is written only when something
                    // precedes it. These ids also go to deletedChatIds.
                    value.messages?.keys?.forEach { messageId ->
                        if (relationBuilder.isNotEmpty()) {
                            relationBuilder.append(",")
                        }
                        relationBuilder.append(roomId).append("-").append(messageId)
                        deletedChatIds += "$messageId"
                    }
                    // Edited messages are requested the same way but are not added to
                    // deletedChatIds.
                    value.editedMessages?.keys?.forEach { messageId ->
                        if (relationBuilder.isNotEmpty()) {
                            relationBuilder.append(",")
                        }
                        relationBuilder.append(roomId).append("-").append(messageId)
                    }
                    value.needFileDelete?.let { list ->
                        deletedFileIds.addAll(list.keys.map { "$it" })
                    }
                    // New tasks set both task flags.
                    value.tasks?.let { list ->
                        taskIds.addAll(list.keys.map { "$it" })
                        taskChanged = true
                        myTaskChanged = true
                    }
                    value.taskUpdates?.let {
                        roomDataMap.putAll(it)
                        taskChanged = true
                    }
                    // Deleted task ids are removed from storage after the loop and also kept in
                    // contactIds, which buildEvent sends as deleteTaskIdSet.
                    value.deletedTasks?.let { list ->
                        list.keys.forEach { taskId ->
                            contactIds += "$taskId"
                            deletedTaskIds += "$taskId"
                        }
                        taskChanged = true
                    }
                    // The room's task list is reloaded with the batch.
                    if (value.needUpdateTask == 1 || value.tasks != null || value.taskUpdates != null) {
                        taskRoomIds += "$roomId"
                    }
                } else {
                    // A deleted room that is stored goes both to the set used for deletion and to
                    // the list sent in the event.
                    removedRoomIds += roomId
                    removedRoomIdList += roomId
                    roomChanged = true
                }
            }

            // Built while bookmarkDeletedItems is still a map. Setting the local variable to null
            // below does not change what the event holds.
            if (bookmarkAddedItems.isNotEmpty() || bookmarkDeletedItems!!.isNotEmpty() || bookmarkUpdatedItems.isNotEmpty()) {
                bookmarkUpdate = UpdateEvent.BookmarkUpdate(bookmarkAddedItems, bookmarkDeletedItems!!, bookmarkUpdatedItems)
            }
            // An empty deleted map skips the repository call below.
            if (bookmarkDeletedItems!!.isEmpty()) {
                bookmarkDeletedItems = null
            }
            if (bookmarkDeletedItems != null) {
                // The deleted ids of all rooms are flattened into one set for a single repository
                // call.
                val deletedBookmarks = bookmarkDeletedItems.values.flatten()
                ((bookmarkUseCase as BookmarkUseCaseImpl).bookmarkRepository as BookmarkRepositoryImpl)
                    .deleteBookmarkItems(deletedBookmarks.toSet())
            }

            // Removed rooms are read before deleteRooms runs. For each stored room with roomType
            // 1, its directAccountId is kept so postProcessing can drop the room stored under the
            // negated account id. Reading after the deletion would find nothing.
            if (removedRoomIds.isNotEmpty()) {
                val dao = roomDao as RoomDaoImpl
                val ids = removedRoomIds.map { it.toString() }
                val dataStore = dao.roomDataStore as RoomDataStoreImpl
                val directChats = ArrayList<RoomData>()
                if (ids.isNotEmpty()) {
                    for (id in ids) {
                        val data = dataStore.getRoomById(id)
                        if (data != null && data.roomType == 1L) {
                            directChats.add(data)
                        }
                    }
                }
                for (room in directChats.map { it.toRoom() }) {
                    deletedDirectChatAccountIds.add(room.directAccountId)
                }
                dao.deleteRooms(removedRoomIds)
                // roomListChanged makes the event report roomChanged.
                roomListChanged = true
            }
            if (changedRooms.isNotEmpty()) {
                (roomDao as RoomDaoImpl).saveRooms(changedRooms)
            }
            if (deletedTaskIds.isNotEmpty()) {
                (taskRepository as TaskRepositoryImpl).deleteTasksByIds(deletedTaskIds)
            }
        }

        /**
         * Params for get_contact_list: type mobile, with profiles.
         */
        fun mobileParams(): ArrayMap<String, String> {
            val params = ArrayMap<String, String>(0)
            params["type"] = "mobile"
            params["with_profile"] = "1"
            return params
        }

        /**
         * Fills batchKeys with one entry per command the update asks for, each the JSON text of
         * {"cmd": ..., "params": {...}}: get_room_info for the rooms prepareRoomUpdateBatch queued
         * ("i" the rooms whose chats after "c" are loaded, "p" the rooms to reload, "m" those
         * whose members changed, "t" those whose tasks changed), get_message for the
         * "roomId-messageId" pairs, then what the account, contact and category parts name.
         */
        fun prepareBatch(updateInfo: GetUpdateResponse.UpdateInfo) {
            val account = updateInfo.account
            val contact = updateInfo.contact
            // Accounts named by the account part are looked up through get_account_info.
            account.accountIdList?.keys?.forEach { memberIds += "$it" }
            // Accounts to add as contacts are looked up and remembered for isContacted.
            contact.needContactAddAccounts?.forEach {
                memberIds += "$it"
                contactAccountIds += "$it"
            }
            contact.addWithoutDirectRoom?.let { directChatAccountIds.addAll(it) }
            contact.needContactDeleteAccounts?.let { deletedUserIds.addAll(it) }
            // A single get_room_info carries all queued rooms. Example: room 12 with only edit ==
            // 1 gives "i" {"12": {"c": its maxMessageId, "u": at least "20", "l": "0"}}, "p"
            // ["12"], "m" [] and "t" {}.
            if (roomParams.isNotEmpty() || markedRoomIds.isNotEmpty() || roomIdList.isNotEmpty() || taskRoomIds.isNotEmpty()) {
                batchKeys += batchEntry("get_room_info", mapOf(
                    "i" to roomParams,
                    "p" to ArrayList(roomsToRefresh + markedRoomIds),
                    "m" to roomIdList,
                    "t" to taskRoomIds.associateWith { "1" }
                ))
            }
            if (relationBuilder.isNotEmpty()) {
                batchKeys += batchEntry("get_message", mapOf("m" to relationBuilder.toString()))
            }
            if (memberIds.isNotEmpty()) {
                batchKeys += batchEntry("get_account_info", mapOf("aid" to ArrayList(memberIds)))
            }
            if (account.needSettingUpdate == 1) {
                batchKeys += batchEntry("get_setting", emptyMap())
            }
            // The contact list is reloaded when asked, and also whenever contacts are added or
            // dropped.
            if (contact.needRefreshContacts == 1 || contactAccountIds.isNotEmpty() || deletedUserIds.isNotEmpty()) {
                batchKeys += batchEntry("get_contact_list", mobileParams())
            }
            if (updateInfo.category.needCategoryUpdate == 1) {
                batchKeys += batchEntry("get_category", emptyMap())
            }
            // Accounts whose mention or nickname changed, sent by their keys.
            contact.needUpdateMentionOrNickName?.let {
                batchKeys += batchEntry("get_mention_info", mapOf("aid" to ArrayList(it.keys)))
            }
            // Added and updated bookmarks bring their messages.
            val bookmarks = bookmarkUpdate
            // An update that only deletes bookmarks does not load messages.
            if (bookmarks != null && (bookmarks.addMap.isNotEmpty() || bookmarks.updateMap.isNotEmpty())) {
                batchKeys += batchEntry("load_my_bookmark_messages", emptyMap())
            }
        }

        /**
         * Serialises with json-simple; for example, get_setting gives
         * {"cmd":"get_setting","params":{}}.
         */
        private fun batchEntry(cmd: String, params: Map<String, Any>): String =
            JSONObject.toJSONString(mapOf("cmd" to cmd, "params" to params))

        /**
         * Fetches every id in deletedRoomIds through the use case, and rethrows a failure as
         * IllegalStateException, which start logs. With isDataChanged true it returns EMPTY right
         * after filling fetchedRooms, leaving postProcessing and the event to the batch handler.
         * Otherwise it finishes the pull itself.
         */
        suspend fun createRoom(isDataChanged: Boolean): UpdateEvent {
            val result = (getMultipleRoomsUseCase as GetMultipleRoomsUseCaseImpl).execute(deletedRoomIds.map { it.toLong() }.toSet())
            result.exceptionOrNull()?.let { throw IllegalStateException(it.message) }
            val rooms: Collection<Room> = result.getOrThrow()
            if (rooms.isNotEmpty()) {
                fetchedRooms.addAll(rooms)
                roomListChanged = true
            }
            if (isDataChanged) {
                return UpdateEvent.EMPTY
            }
            postProcessing()
            return buildEvent(roomChanged)
        }

        /**
         * isDataChanged asks the screens for a full reload (forceFullSync). contactIds is passed
         * as deleteTaskIdSet and removedRoomIdList as deleteRoomIdList; the users and rooms go by
         * id, the chats fetched by get_message as the edited ones.
         */
        fun buildEvent(isDataChanged: Boolean) = UpdateEvent(
            forceFullSync = isDataChanged,
            chatChanged = chatChanged,
            userChanged = userChanged || usersLoaded,
            roomChanged = roomChanged || roomListChanged,
            taskChanged = taskChanged || myTaskChanged,
            fileChanged = fileMap.isNotEmpty() || deletedFileIds.isNotEmpty(),
            bookmarkChanged = bookmarkUpdate != null,
            memberChanged = memberChanged,
            contactChanged = contactChanged,
            statusChanged = contactRequestChanged,
            notificationChanged = currentUserChanged,
            updateUserList = (updatedUsers.map { it.userId } + memberIds.mapNotNull { it.toLongOrNull() }).toHashSet(),
            updateRoomList = ((savedRooms + fetchedRooms).map { it.id } + roomIdList.map { it.toLong() }).toHashSet(),
            updateChatList = messages,
            editedChatList = updatedRooms.mapNotNullTo(ArrayList()) { it.messageId.toLongOrNull() },
            removedChatIdList = deletedChatIds,
            updateTaskList = ArrayMap<Long, Long>(taskParamsMap.size).apply {
                // Each task maps its numeric messageId to its roomId: messageId "77" in room 12
                // gives 77 → 12. A task whose messageId is not numeric is left out.
                taskParamsMap.values.forEach { task -> task.messageId.toLongOrNull()?.let { put(it, task.roomId) } }
            },
            checkTaskIdJson = roomDataMap,
            deleteTaskIdSet = contactIds.mapNotNull { it.toLongOrNull() }.toHashSet(),
            updateFileMap = fileMap,
            deleteFileIdSet = deletedFileIds,
            deleteRoomIdList = removedRoomIdList,
            bookmarkUpdate = bookmarkUpdate
        )

        /**
         * Runs after rooms are fetched and before the event is built. The synchronous steps finish
         * before it returns. The last two steps are launched in the updater's own scope, so they
         * are not children of the pull's job: postEvent's cancel does not reach them, and the
         * event may be posted before they finish.
         */
        suspend fun postProcessing() {
            if (fetchedRooms.isNotEmpty()) {
                // Fetched rooms of type 1. Their account ids that share the account repository's
                // groupId are marked as having a direct chat.
                val directAccountIds = fetchedRooms.filter { it.type == 1L }.map { it.directAccountId }
                val groupId = ((getGroupIdUseCase as GetGroupIdUseCaseImpl).accountRepository as AccountRepositoryImpl).groupId
                val dao = userDao as UserDaoImpl
                val sameGroupIds = dao.findUsersByIds(directAccountIds).filter { it.groupId == groupId }.map { it.userId }
                dao.updateHasDirectChat(sameGroupIds, true)
                // direct chat rooms are stored under the negative account id
                (roomDao as RoomDaoImpl).deleteRooms(ArrayList(sameGroupIds.map { -it }))
            }
            // Accounts added as contacts without a direct chat get their placeholder room.
            if (directChatAccountIds.isNotEmpty()) {
                PostProcessingDeleteDirectChat(this@GetUpdaterImpl, this)()
            }
            if (deletedUserIds.isNotEmpty()) {
                launch {
                    PostProcessingDeleteUsers(this@GetUpdaterImpl, this@Pull)()
                }
            }
            if (deletedDirectChatAccountIds.isNotEmpty()) {
                launch {
                    (roomDao as RoomDaoImpl).deleteRooms(ArrayList(deletedDirectChatAccountIds.map { -it }))
                }
            }
        }

        /**
         * Each entry is a room id and its JSON. Only the room whose id equals accountId has its
         * chat_list and file_list read; other rooms get tasks only while IS_OPEN_MY_TASK is set.
         * Every valid room then takes the JSON fields and is saved. roomListChanged is set even
         * when no room was valid.
         */
        suspend fun updateRoom(entries: Set<Map.Entry<String, JsonElement>>) {
            val isOpenMyTask = sharedPrefs.getBoolean("IS_OPEN_MY_TASK", false)
            val rooms = ArrayList<Room>()
            for ((key, value) in entries) {
                val room = (roomDao as RoomDaoImpl).getRoom(key.toLong())
                // Entries for rooms without a valid stored id are skipped, not created.
                if (!room.isValidId()) continue
                val roomJson = value.jsonObject
                // accountId 0 matches no room.
                if (accountId != 0L && room.id == accountId) {
                    (roomJson["chat_list"] as? JsonArray)?.let { array ->
                        array.filter { it is JsonObject }
                            .map { Chat.fromJson(accountId, it.jsonObject) }
                            .forEach { messages.put(it.messageId, it) }
                    }
                    // messages gathers across calls, so the save also includes chats read earlier
                    // in this pull.
                    if (!messages.isEmpty()) {
                        chatChanged = true
                        (chatRepository as ChatRepositoryImpl).saveMessages(messages)
                    }
                    updateTasks(roomJson)
                    (roomJson["file_list"] as? JsonArray)?.let { array ->
                        array.filter { it is JsonObject }
                            .map { CwFile.fromJson(it.jsonObject) }
                            .forEach { fileMap[it.id.toString()] = it }
                    }
                    // Files set userChanged; fileChanged itself comes from fileMap in buildEvent.
                    // UpdateRoomFileRunnable runs on OperationQueue's executor, outside this
                    // coroutine.
                    if (fileMap.isNotEmpty()) {
                        userChanged = true
                        OperationQueue.executor.execute(UpdateRoomFileRunnable(this@GetUpdaterImpl, this))
                    }
                } else if (isOpenMyTask) {
                    updateTasks(roomJson)
                }

                // A room for which isMyChat is true takes the current user's avatar as its icon
                // before the JSON is applied.
                if (room.isMyChat()) {
                    val getCurrentUser = getCurrentUserUseCase as GetCurrentUserUseCaseImpl
                    val currentAccountId = (getCurrentUser.accountRepository as AccountRepositoryImpl).getMyId()
                    room.updateIcon((getCurrentUser.userDao as UserDaoImpl).findUserById(currentAccountId).avatarUrl)
                }
                room.updateFromJson(roomJson)
                // For a direct room whose JSON has "n", the stored user's non-blank name is
                // applied after updateFromJson, so it wins over anything that call set.
                if (roomJson.containsKey("n") && room.isDirect()) {
                    val user = (userDao as UserDaoImpl).findUserByIdOrNull(room.directAccountId)
                    if (user != null && user.name.isNotBlank()) {
                        room.updateName(user.name)
                    }
                }
                rooms.add(room)
            }
            if (rooms.isNotEmpty()) {
                savedRooms.addAll(rooms)
                (roomDao as RoomDaoImpl).saveRooms(rooms)
            }
            roomListChanged = true
        }

        /**
         * Reads the object values of task_dat into taskParamsMap. The map gathers across calls, so
         * each call hands addTasks every task seen so far in this pull, and taskChanged stays true
         * once set.
         */
        suspend fun updateTasks(roomJson: JsonObject) {
            (roomJson["task_dat"] as? JsonObject)?.let { tasks ->
                tasks.entries
                    .map { it.value }
                    .filter { it is JsonObject }
                    .map { Task.fromJson(it.jsonObject) }
                    .forEach { taskParamsMap[it.messageId] = it }
            }
            if (taskParamsMap.isNotEmpty()) {
                taskChanged = true
                (taskRepository as TaskRepositoryImpl).addTasks(taskParamsMap.values.toList())
            }
        }

        /**
         * Merges account JSON keyed by account id. Stored users are updated field by field and
         * keep any field whose key is absent; unknown users are decoded whole. All of them are
         * saved and their direct rooms renamed. The current account's login data is refreshed when
         * it was among the stored users.
         */
        suspend fun updateUser(entries: Set<Map.Entry<String, JsonElement>>) {
            val users = ArrayList<User>()
            val ids = entries.map { it.key }
            // One lookup for all ids; only users actually found end up in localIds.
            val localUsers = (userDao as UserDaoImpl).findUsersByIdList(ids)
            val userMap = ArrayMap<String, User>(localUsers.size)
            for (user in localUsers) {
                userMap[user.userId.toString()] = user
            }
            val localIds = userMap.keys
            for ((key, value) in entries) {
                if (localIds.contains(key)) {
                    val user = userMap[key]
                    // Stored users that are empty or have id 0 are skipped.
                    if (user != null && user != User.empty && user.userId != 0L) {
                        // A new avatar drops the user's cached icon, reply and mention bitmaps.
                        if (value.jsonObject.containsKey("avid")) {
                            (syntaxIconBitmapCacheService as SyntaxIconBitmapCacheServiceImpl).removeBitmap(user.userId)
                            (syntaxReplyBitmapCacheService as SyntaxReplyBitmapCacheServiceImpl).removeBitmap(user.userId)
                            (syntaxMentionBitmapCacheService as SyntaxMentionBitmapCacheServiceImpl).removeBitmap(user.userId)
                        }
                        val userJson = value.jsonObject
                        // Each field takes the JSON value when its key holds a primitive, and
                        // keeps the stored value otherwise.
                        user.groupId = (userJson["gid"] as? JsonPrimitive)?.longOrNull ?: user.groupId
                        user.mention = (userJson["mn"] as? JsonPrimitive)?.longOrNull ?: user.mention
                        user.name = (userJson["nm"] as? JsonPrimitive)?.content ?: user.name
                        user.organization = (userJson["onm"] as? JsonPrimitive)?.content ?: user.organization
                        user.department = (userJson["dp"] as? JsonPrimitive)?.content ?: user.department
                        user.title = (userJson["tt"] as? JsonPrimitive)?.content ?: user.title
                        // A present but null avatar or cover clears it, as for cwid below.
                        user.avatarImage = (userJson["avid"] as? JsonPrimitive)?.let { if (it is JsonNull) "" else it.content } ?: user.avatarImage
                        // Example: avid "a1" gives ServerSetting.url of the avatar base followed
                        // by "a1". A JSON null gives "", and a missing key keeps avatarUrl.
                        user.avatarUrl = userJson["avid"]?.let {
                            if (it is JsonNull) "" else ServerSetting.url("https://appdata.example/avatar/") + it.jsonPrimitive.content
                        } ?: user.avatarUrl
                        user.coverImage = (userJson["cv"] as? JsonPrimitive)?.let { if (it is JsonNull) "" else it.content } ?: user.coverImage
                        user.coverUrl = userJson["cv"]?.let {
                            if (it is JsonNull) "" else ServerSetting.url("https://appdata.example/cover/") + it.jsonPrimitive.content
                        } ?: user.coverUrl
                        user.nickname = (userJson["nn"] as? JsonPrimitive)?.content ?: user.nickname
                        user.url = (userJson["url"] as? JsonPrimitive)?.content ?: user.url
                        user.address = (userJson["ad"] as? JsonPrimitive)?.content ?: user.address
                        user.introduction = (userJson["intro"] as? JsonPrimitive)?.content ?: user.introduction
                        user.mail = (userJson["mail"] as? JsonPrimitive)?.content ?: user.mail
                        user.officeTel = (userJson["otel"] as? JsonPrimitive)?.content ?: user.officeTel
                        user.extensionTel = (userJson["etel"] as? JsonPrimitive)?.content ?: user.extensionTel
                        user.cellularTel = (userJson["mtel"] as? JsonPrimitive)?.content ?: user.cellularTel
                        user.twitterId = (userJson["tw"] as? JsonPrimitive)?.content ?: user.twitterId
                        user.facebookId = (userJson["fb"] as? JsonPrimitive)?.content ?: user.facebookId
                        user.skypeId = (userJson["sp"] as? JsonPrimitive)?.content ?: user.skypeId
                        // A cwid that is present and null clears pelnorelId to ""; a missing cwid
                        // leaves it unchanged.
                        if (userJson.containsKey("cwid")) {
                            val pelnorelId = userJson["cwid"].takeUnless { it is JsonNull }
                            user.pelnorelId = (pelnorelId as? JsonPrimitive)?.content ?: ""
                        }
                        // Recomputed on every update, so a stored user not in contactAccountIds
                        // ends up false.
                        user.isContacted = contactAccountIds.contains(key)
                        users.add(user)
                    }
                } else {
                    // Unknown accounts are decoded as UserResponse. The mapper is told whether
                    // each is a new contact, and results that are empty or have id 0 are dropped.
                    val response = json.decodeFromString(UserResponse.serializer(), value.jsonObject.toString())
                    val user = (userMapper as UserMapperImpl).toUser(response, contactAccountIds.contains(key))
                    if (user != User.empty && user.userId != 0L) {
                        users.add(user)
                    }
                }
            }
            if (users.isNotEmpty()) {
                (userRepository as UserRepositoryImpl).saveUsers(users)
                // Each saved user's direct room, if stored, is saved again, and renamed when the
                // user's name is not blank.
                for (user in users) {
                    val dao = roomDao as RoomDaoImpl
                    val room = (dao.roomDataStore as RoomDataStoreImpl)
                        .getRoomByDirectChatAccountId(user.userId.toString())?.toRoom()
                    if (room != null) {
                        if (user.name.isNotBlank()) {
                            room.updateName(user.name)
                        }
                        dao.saveRoom(room)
                    }
                }
            }
            // Holds only this call's users; an earlier call's set is replaced.
            updatedUsers = users.toHashSet()
            // Set even when nothing was saved, so buildEvent reports userChanged.
            usersLoaded = true
            // True only if the current account was among the stored users; a newly decoded current
            // account does not count.
            currentUserChanged =
                localIds.contains((multiAccountUseCase as MultiAccountUseCaseImpl).getCurrentAccountId().toString())
            if (currentUserChanged) {
                val getCurrentUser = getCurrentUserUseCase as GetCurrentUserUseCaseImpl
                val currentAccountId = (getCurrentUser.accountRepository as AccountRepositoryImpl).getMyId()
                val user = (getCurrentUser.userDao as UserDaoImpl).findUserById(currentAccountId)
                ((multiAccountUseCase as MultiAccountUseCaseImpl).accountRepository as AccountRepositoryImpl)
                    .updateLoginData(user.name, user.organization, user.avatarUrl)
                val dao = roomDao as RoomDaoImpl
                // The first stored room with roomType 2 takes the current user's avatar as its
                // icon.
                val data = (dao.roomDataStore as RoomDataStoreImpl).getRoomsWhere("WHERE roomType == 2").firstOrNull()
                val room = data?.toRoom()
                if (room != null) {
                    room.updateIcon(user.avatarUrl)
                    dao.saveRoom(room)
                }
            }
        }
    }
}
