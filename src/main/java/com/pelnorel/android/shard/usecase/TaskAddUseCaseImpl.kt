/*
 * Holds the state behind adding or editing a task and turns it into task repository calls. setRoom
 * loads a room and rebuilds selectedUsers: the current user comes first, then the room's mention
 * members. Every user starts unselected, except in a my chat. addTask and editTask then read that
 * selection, resolve the room id, trim and format the body, and write the task. After the write
 * succeeds, each scans the formatted body for links and asks for previews. Both return the
 * resolved room id, or the first failure they meet.
 */
package com.pelnorel.android.shard.usecase

import app.error.AppUtils
import com.pelnorel.android.domain.linkpreview.RequestCreateLinkPreviewUseCase
import com.pelnorel.android.domain.model.Link
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.repository.datasource.user.UserDao
import com.pelnorel.android.shard.data.repository.TaskRepositoryImpl
import com.pelnorel.android.shard.domain.repository.TaskRepository
import com.pelnorel.android.shard.helper.PelnorelMessageFormatter
import com.pelnorel.android.shard.helper.PelnorelMessageFormatterImpl
import com.pelnorel.android.shard.syntax.PelnorelSyntax
import com.pelnorel.syntax.domain.model.tokenizer.Tokenizer
import com.pelnorel.syntax.domain.model.tokenizer.valueOrFail
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class TaskAddUseCaseImpl @Inject constructor(
    internal val taskRepository: TaskRepository,
    private val roomRepository: RoomRepository,
    private val userRepository: UserRepository,
    private val requestCreateLinkPreviewUseCase: RequestCreateLinkPreviewUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    internal val userDao: UserDao,
    private val pelnorelMessageFormatter: PelnorelMessageFormatter,
) : TaskAddUseCase {
    override var task: Task = Task.empty

    /**
     * Replaced by setRoom only after the selection map has been rebuilt.
     */
    override var room: Room = Room.EMPTY

    /**
     * Keys are the users offered for assignment, and a true value marks a user as selected.
     * mutableMapOf keeps insertion order, so the current user stays the first key.
     */
    override val selectedUsers = mutableMapOf<User, Boolean>()

    override suspend fun addTask(
        roomId: Long,
        body: String?,
        limitTime: Long,
        limitType: String?,
    ): Result<Long> {
        // Every user flagged true becomes an assignee. An empty list goes on to the repository
        // unchecked.
        val accountIds = getSelectedUsers().map { it.userId }

        // The room id is resolved before the body is checked, so a failed room lookup is reported
        // ahead of an empty body.
        val selectedRoomId = updateRoomId(roomId = roomId).getOrElse { return Result.failure(it) }

        // A null or blank body fails here; a body like "  hi " is trimmed to "hi" before formatting.
        val taskBody = (body?.trim()?.takeIf { it.isNotEmpty() }?.let {
            Result.success((pelnorelMessageFormatter as PelnorelMessageFormatterImpl).formatReply(it))
        } ?: AppUtils.failureFromMessage("Task body is empty")).getOrElse { return Result.failure(it) }

        (taskRepository as TaskRepositoryImpl).addTask(
            roomId = selectedRoomId,
            body = taskBody,
            accountIds = accountIds,
            limitTime = limitTime,
            limitType = limitType
        ).getOrElse { return Result.failure(it) }

        // coroutineScope returns only after the preview request finishes. A failure inside it is
        // dropped, as the task was already added remotely.
        coroutineScope {
            launch {
                try {
                    val links = arrayListOf<Link>()
                    // Any exception from tokenizing or collecting links lands in the catch below,
                    // and then no preview is requested.
                    Tokenizer
                        .parse(s = taskBody)
                        .valueOrFail()
                        .tokens
                        .forEach { token ->
                            PelnorelSyntax.collectLinks(
                                token = token,
                                links = links,
                            )
                        }

                    // Previews are requested only for one to four links. A body with five links
                    // requests none.
                    if (links.isNotEmpty() && links.size <= 4) {
                        requestCreateLinkPreviewUseCase.execute(
                            hrefs = ArrayList(links.map { link -> link.url }),
                        )
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that cancelling the caller still stops this
                    // scope instead of being swallowed like other errors.
                    if (e is CancellationException) throw e
                }
            }
        }

        return Result.success(selectedRoomId)
    }

    override suspend fun editTask(roomId: Long, taskId: String, body: String?, limitTime: Long, limitType: String?): Result<Long> {
        // Only the first selected user in map order is sent. In a my chat every user is selected,
        // so the current user, inserted first, becomes the assignee.
        val accountId = selectedUsers.entries.firstOrNull { it.value }?.key?.userId
            ?: return AppUtils.failureFromMessage("Please select assignee user")

        val selectedRoomId = updateRoomId(roomId = roomId).getOrElse { return Result.failure(it) }

        val taskBody = (body?.trim()?.takeIf { it.isNotEmpty() }?.let {
            Result.success((pelnorelMessageFormatter as PelnorelMessageFormatterImpl).formatReply(it))
        } ?: AppUtils.failureFromMessage("Task body is empty")).getOrElse { return Result.failure(it) }

        taskRepository.editTask(
            roomId = selectedRoomId,
            taskId = taskId,
            assigneeId = accountId,
            body = taskBody,
            limitTime = limitTime,
            limitType = limitType
        ).getOrElse { return Result.failure(it) }

        // Same preview step as in addTask. It runs only after editTask has succeeded, and its
        // errors are dropped.
        coroutineScope {
            launch {
                try {
                    val links = arrayListOf<Link>()
                    Tokenizer
                        .parse(s = taskBody)
                        .valueOrFail()
                        .tokens
                        .forEach { token ->
                            PelnorelSyntax.collectLinks(
                                token = token,
                                links = links,
                            )
                        }

                    if (links.isNotEmpty() && links.size <= 4) {
                        requestCreateLinkPreviewUseCase.execute(
                            hrefs = ArrayList(links.map { link -> link.url }),
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                }
            }
        }
        return Result.success(selectedRoomId)
    }

    /**
     * Keeps map insertion order, so the current user is listed first whenever it is selected.
     */
    override fun getSelectedUsers(): List<User> = selectedUsers.filterValues { it }.keys.toList()

    override suspend fun setRoom(roomId: Long) {
        // The room is fetched before the map is cleared, so if this lookup throws, the previous
        // selection is kept.
        val room = roomRepository.getRoomByRoomId(roomId)
        selectedUsers.clear()

        val mentionMembers = userRepository.getMentionsByMembers(
            room = room,
            isContact = true,
        ).apply {
            // Placing the current user at index 0 makes it the first key put into selectedUsers.
            add(index = 0, element = getCurrentUserUseCase.getCurrentUser())
        }

        // Users are added unselected. A user already present keeps its earlier position and is
        // reset to false.
        mentionMembers.forEach { selectedUsers[it] = false }

        // In a my chat every listed user starts out selected
        if (room.isMyChat() && mentionMembers.firstOrNull() != null) {
            selectedUsers.replaceAll { _, _ -> true }
        }

        // Assigned last, so room reflects the room whose members were just loaded.
        this.room = room
    }

    // Negative ids are resolved to a room id through the room repository
    private suspend fun updateRoomId(roomId: Long): Result<Long> {
        // Zero and positive ids pass through unchanged. For example, -42 asks the repository for
        // room 42.
        return if (roomId >= 0) {
            Result.success(roomId)
        } else {
            // abs of Long.MIN_VALUE is still negative, so that single value reaches getRoom
            // unchanged.
            roomRepository.getRoom(roomId = abs(roomId))
        }
    }
}
