/*
 * Backs the task add and edit screen, keeping every displayed value in LiveData that the screen
 * observes. The init block picks a mode. With no task id it starts a new task limited to today.
 * With a task id it loads that task and fills in its body, limit and assignee. Assignee choice
 * lives in the use case's selectedUsers map of User to Boolean, which the member methods read and
 * flip. After each change, updateSubmitEnabled recomputes taskEnabled. sendTask then adds or edits
 * through the use case, tracks the event and stores the returned room id.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.application.locale.CwLocale
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.data.repository.TaskRepositoryImpl
import com.pelnorel.android.shard.usecase.TaskAddUseCase
import com.pelnorel.android.shard.usecase.TaskAddUseCaseImpl
import com.pelnorel.android.shard.util.CwDateUtils
import com.pelnorel.android.tracker.generated.TaskAddTracker
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Most methods cast useCase to TaskAddUseCaseImpl, so the screen works only with that
 * implementation; any other one makes those casts throw ClassCastException.
 */
class TaskAddViewModel(
    application: Application,
    taskAddUseCase: TaskAddUseCase,
    trackingService: TrackingService,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    val useCase: TaskAddUseCase = taskAddUseCase
    /**
     * Resolved on first use, so it is never read before the init coroutine needs it.
     */
    val appContext: Context by lazy { getApplication<CwApplication>().applicationContext }
    // 追加する予定のタスクのroomId
    var roomId: Long = savedStateHandle["ROOM_ID"] ?: -1
    // タスク編集で編集対象のタスクID
    val taskId: String = savedStateHandle["TASK_ID"] ?: ""
    /**
     * Null means the task has no limit; getLimitEpochMillis then returns 0 and updateDateLabel
     * hides the date row.
     */
    var limitDateTime: LocalDateTime? = null

    // 対象のタスクのlimitType
    var limitType: LimitType = LimitType.NONE

    // メッセージのコピーから開かれた場合true
    val isMessageCopy: Boolean = savedStateHandle["IS_MESSAGE_COPY"] ?: false

    // ルーム情報のロード後にtrue
    val isLoading = MutableLiveData(false)

    // 入力されたメッセージ
    val body: MutableLiveData<String> = savedStateHandle.getLiveData("MESSAGE", "")

    // 指定されたRoomの名前
    val roomName: MutableLiveData<String?> = MutableLiveData("")
    // 期日表示(期日未設定の時はno_limitを表示)
    val dateLabel = MutableLiveData("")
    // 時間表示(期日未設定の時は未選択を表示, 期日は選択されていてlimitTypeがTIMEでない時も未選択を表示)
    val limitTimeText = MutableLiveData("")
    // 期日表示を表示するかどうか(期日が選択されていない時は非表示)
    val showLimitLabel = MutableLiveData(false)
    // 送信先の候補が複数人か
    val isMultiMemberRoom = MutableLiveData(true)
    // 編集モードか(編集時はtrue)
    private val isEditMode = MutableLiveData(false)
    // ルーム所属メンバーのロード中か
    val isMembersLoading = MutableLiveData(false)
    // Submitボタンの有効化
    val taskEnabled = MutableLiveData(false)
    // 送信中か
    val submitting = MutableLiveData(false)
    // 期日が設定されているか(初期値はtrue)
    val limited = MutableLiveData(true)
    // 時間設定がされているか
    val isLimitTimeSelected = MutableLiveData(false)
    // 担当者が選択されているか
    val selectedDestination = MutableLiveData(false)
    // 編集されているか
    var isChanged = false
    // 単独チャットか
    var isSingleMemberRoom = false

    /**
     * Only its trackingService is used here, to send named events with the current roomId.
     */
    internal val tracker = TaskAddTracker(trackingService)

    init {
        // Runs on the main dispatcher, so the LiveData value setters below are called on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            if (roomId == -1L) {
                roomName.value = appContext.getString(R.string.not_selected_chat)
            } else {
                // false keeps the initial load from marking the form as changed; isLoading turns
                // true only after loadRoom returns.
                loadRoom(false)
                isLoading.value = true
            }

            // An empty task id means a new task rather than an edit.
            if (taskId == "") {
                // A new task starts with today's date in the default zone and a DATE limit, so the
                // time label reads as not selected.
                limitDateTime = LocalDateTime.now(CwDateUtils.getDefaultZoneId())
                limitType = LimitType.DATE
                updateDateLabel(false)

                limitTimeText.value = appContext.getString(R.string.not_selected_time)
                isLimitTimeSelected.value = false
                showLimitLabel.value = true
            } else {
                // Edit mode reads the stored task through the repository's data source and mapper,
                // and keeps it on the use case as task.
                val useCaseImpl = useCase as TaskAddUseCaseImpl
                val taskRepository = useCaseImpl.taskRepository as TaskRepositoryImpl
                useCaseImpl.task = taskRepository.taskMapper.toDomainTask(taskRepository.taskDataSource.findTask(taskId))

                body.value = useCaseImpl.task.body

                // limitTime is in epoch seconds and 0 means no limit, which becomes null.
                val limitTimeMills = if (useCaseImpl.task.limitTime != 0L) {
                    Instant.ofEpochSecond(useCaseImpl.task.limitTime).let {
                        LocalDateTime.ofInstant(
                            it,
                            CwDateUtils.getDefaultZoneId()
                        )
                    }
                } else {
                    null
                }

                // 期日の分は30分単位に切り捨てる
                limitTimeMills?.let { limitTimeDateTime ->
                    val limitTimeMinutes = Math.floor(
                        limitTimeDateTime.minute.toDouble() / 30
                    ).toInt() * 30

                    // Flooring to 30-minute steps turns 10:47 into 10:30, because 47 / 30 = 1.56
                    // floors to 1 and 1 × 30 = 30; 10:29 becomes 10:00.
                    limitDateTime = limitTimeDateTime.withMinute(limitTimeMinutes)
                } ?: run {
                    limitDateTime = null
                }

                // The match ignores case, and any value other than "time" or "date" falls back to
                // NONE.
                limitType = when (useCaseImpl.task.limitType.uppercase(Locale.US)) {
                    "TIME" -> LimitType.TIME
                    "DATE" -> LimitType.DATE
                    else -> LimitType.NONE
                }
                updateDateLabel(false)
                updateTimeLabel(false)

                // The task's assignee is the one member selected.
                useCaseImpl.selectedUsers.keys.firstOrNull { it.userId == useCaseImpl.task.assigneeId }?.let {
                    useCaseImpl.selectedUsers[it] = true
                }
                selectedDestination.value = useCaseImpl.getSelectedUsers().isNotEmpty()
                // A map of exactly one member counts as a single-member room; zero or several
                // count as multi-member.
                this@TaskAddViewModel.isMultiMemberRoom.value = useCaseImpl.selectedUsers.size != 1

                isEditMode.value = true
            }
            // Evaluates the submit button for the loaded state without setting isChanged.
            updateSubmitEnabled(false)
        }
    }

    // 期日取得(タイムゾーンを考慮したEpochMillis = limitが未指定(期日なし)の時は0L)
    fun getLimitEpochMillis(): Long =
        limitDateTime?.let { limitDateTime ->
            // タイムゾーンの取得
            val zoneId = CwDateUtils.getDefaultZoneId()
            // EpochMillisでtimeZoneを考慮した選択日時の取得
            val selectedDateTimeEpochMillis = limitDateTime.atZone(zoneId).toEpochSecond() * 1000

            // Whole seconds times 1000, so any sub-second part is dropped; one minute past the
            // epoch in the zone gives 60000.
            selectedDateTimeEpochMillis
        } ?: 0L

    /**
     * An empty map counts as all checked, since all returns true when there are no values.
     */
    fun isAllChecked() = (useCase as TaskAddUseCaseImpl).selectedUsers.values.all { it }

    fun uncheckAll() = (useCase as TaskAddUseCaseImpl).selectedUsers.replaceAll { _, _ -> false }

    /**
     * -1 means no room was chosen. It is checked first so the room is never consulted without a
     * room.
     */
    fun isRoomNotSelected() = roomId == -1L || !(useCase as TaskAddUseCaseImpl).room.isValidId()

    /**
     * The chosen room's row is shown once a room is chosen.
     */
    val isChatViewVisible: Boolean
        get() = !isRoomNotSelected()

    /**
     * setRoom must finish first, because the room name and the member map read below come from it.
     * isMultiMemberRoom and isSingleMemberRoom are always opposite.
     */
    suspend fun loadRoom(shouldUpdateSubmitEnabled: Boolean) {
        val useCase = useCase as TaskAddUseCaseImpl
        useCase.setRoom(roomId)

        roomName.value = useCase.room.name

        // Nothing here sets this true; it is cleared once the members are in the map.
        isMembersLoading.value = false

        isMultiMemberRoom.value = useCase.selectedUsers.size != 1

        isSingleMemberRoom = useCase.selectedUsers.size == 1

        selectedDestination.value = useCase.getSelectedUsers().isNotEmpty()

        updateSubmitEnabled(shouldUpdateSubmitEnabled)
    }

    fun updateSubmitEnabled(shouldUpdateEdited: Boolean) {
        // Enabled only with a non-blank body, at least one checked member and a valid room; a
        // blank body such as three spaces keeps it off.
        taskEnabled.value =
            !body.value.isNullOrBlank() && (useCase as TaskAddUseCaseImpl).selectedUsers.containsValue(true) && !isRoomNotSelected()
        if (shouldUpdateEdited) isChanged = true
    }

    /**
     * A body edit changes only what the submit button depends on.
     */
    fun updateTaskBody(shouldUpdateEdited: Boolean) = updateSubmitEnabled(shouldUpdateEdited)

    fun updateAssignees(shouldUpdateEdited: Boolean) {
        selectedDestination.value = (useCase as TaskAddUseCaseImpl).getSelectedUsers().isNotEmpty()
        updateSubmitEnabled(shouldUpdateEdited)
    }

    /**
     * The date label runs before the time label; each one re-evaluates the submit button.
     */
    fun updateLimit(shouldUpdateEdited: Boolean) {
        updateDateLabel(shouldUpdateEdited)
        updateTimeLabel(shouldUpdateEdited)
    }

    /**
     * Sets every existing key to false without removing members, the same result as uncheckAll.
     */
    fun clearSelection() {
        val selectedUsers = (useCase as TaskAddUseCaseImpl).selectedUsers
        selectedUsers.keys.forEach { selectedUsers[it] = false }
    }

    /**
     * Adds the user as a key if absent.
     */
    fun selectUser(user: User) {
        (useCase as TaskAddUseCaseImpl).selectedUsers[user] = true
    }

    /**
     * Flips the member's check and returns the state the list now shows.
     */
    fun toggleCheckState(user: User): CheckState {
        val selectedUsers = (useCase as TaskAddUseCaseImpl).selectedUsers
        // A member missing from the map reads as unchecked, so toggling adds it as checked.
        selectedUsers[user] = selectedUsers[user] != true
        return getCheckState(user)
    }

    /**
     * Checks every member, or unchecks them all when all are checked, and reports the new state.
     */
    fun toggleCheckAll(onChanged: (CheckState) -> Unit) {
        val selectedUsers = (useCase as TaskAddUseCaseImpl).selectedUsers
        // Computed before any write. On an empty map isAllChecked is true, so nothing changes and
        // UNCHECK_ALL is reported.
        val checked = !isAllChecked()
        selectedUsers.keys.forEach { selectedUsers[it] = checked }
        onChanged(if (checked) CheckState.CHECK_ALL else CheckState.UNCHECK_ALL)
    }

    suspend fun sendTask(): Result<Unit> {
        // Stays true while the suspend call runs, and is cleared after either outcome.
        submitting.value = true

        // Both paths send the limit in milliseconds (0 for none) and the lowercase enum name, such
        // as "time", which init parses back case-insensitively.
        val result = if (isEditMode()) {
            val text = body.value
            (useCase as TaskAddUseCaseImpl).editTask(
                roomId,
                taskId,
                text,
                getLimitEpochMillis(),
                limitType.name.lowercase(Locale.US)
            )
        } else {
            val text = body.value
            (useCase as TaskAddUseCaseImpl).addTask(
                roomId,
                text,
                getLimitEpochMillis(),
                limitType.name.lowercase(Locale.US)
            )
        }

        // This runs on success only. The returned id replaces roomId, and submitting is reset on
        // both success and failure. map discards the id.
        return result.onSuccess { addedRoomId ->
            val event = if (isEditMode()) "task_edit_task" else "task_add_task"

            // Tracked before roomId is replaced, so the event carries the room used for the
            // request.
            tracker.trackingService.track(
                event,
                roomId,
                linkedMapOf()
            )

            roomId = addedRoomId
        }.also { submitting.value = false }.map { }
    }

    /**
     * Unlike the rest, this uses postValue, so the label and flag change on a later main-thread
     * pass. Clearing the time neither re-evaluates submit nor sets isChanged.
     */
    fun setLimitTime(selectedTime: LocalTime?) {
        if (selectedTime == null) {
            limitType = LimitType.DATE
            limitTimeText.postValue(appContext.getString(R.string.not_selected_time))
            isLimitTimeSelected.postValue(false)
            return
        }

        // Without a date there is nothing to attach a time to, so nothing is tracked or changed.
        val limitDate = limitDateTime ?: return
        tracker.trackingService.track(
            "task_tap_limit_time_set",
            roomId,
            linkedMapOf()
        )

        limitType = LimitType.TIME
        // Keeps the chosen date and replaces hour and minute, with seconds reset to 0; picking
        // 14:30 on a limit at 09:00 gives 14:30 the same day.
        limitDateTime = LocalDateTime.of(
            limitDate.year,
            limitDate.month,
            limitDate.dayOfMonth,
            selectedTime.hour,
            selectedTime.minute
        )
        // true marks the form as changed.
        updateTimeLabel(true)
    }

    /**
     * Reads the private flag, treating an unset value as not editing.
     */
    fun isEditMode() = isEditMode.value ?: false

    fun updateDateLabel(shouldUpdateEdited: Boolean) {
        val limitDate = limitDateTime
        // With no limit, both labels reset and the date row is hidden. isLimitTimeSelected is left
        // unchanged here.
        if (limitDate == null) {
            // With no limit both labels reset and the date row hides; isLimitTimeSelected is left
            // as is.
            dateLabel.setValue(appContext.getString(R.string.no_limit))
            limitTimeText.setValue(appContext.getString(R.string.not_selected_time))
            limited.value = false
            showLimitLabel.value = false
        } else {
            // DateUtils takes epoch milliseconds, so the local limit is converted through the
            // default zone.
            val timeInMillis: Long = limitDate.atZone(CwDateUtils.getDefaultZoneId()).toEpochSecond() * 1000
            dateLabel.value = DateUtils.formatDateTime(
                appContext, timeInMillis,
                DateUtils.FORMAT_SHOW_DATE
            )
            limited.value = true
            showLimitLabel.value = true
        }

        updateSubmitEnabled(shouldUpdateEdited)
    }

    fun updateTimeLabel(shouldUpdateEdited: Boolean) {
        val limitDate = limitDateTime

        if (limitDate == null) {
            limitTimeText.value = appContext.getString(R.string.not_selected_time)
            isLimitTimeSelected.value = false
        } else {
            // The pattern comes from the current locale; if building it throws anything, the
            // fallback locale's pattern is used instead.
            val formatter = try {
                DateTimeFormatter.ofPattern(
                    CwDateUtils.getTimeFormat(
                        CwLocale.getCurrentLocale()
                    ),
                    CwLocale.getCurrentLocale()
                )
            } catch (e: Throwable) { // fallback
                DateTimeFormatter.ofPattern(
                    CwDateUtils.getTimeFormat(CwDateUtils.FB_LOCALE),
                    CwDateUtils.FB_LOCALE
                )
            }

            val dateText = limitDate.format(formatter)
            // Only TIME shows the formatted time; DATE and NONE show the not-selected text.
            val isTimeSelected = limitType == LimitType.TIME

            if (isTimeSelected) {
                limitTimeText.value = dateText
            } else {
                // 時間が指定されていない場合は未選択を表示
                limitTimeText.value = appContext.getString(R.string.not_selected_time)
            }

            isLimitTimeSelected.value = isTimeSelected
        }

        updateSubmitEnabled(shouldUpdateEdited)
    }

    /**
     * With a single member, the all state is returned whatever member is asked about. Otherwise
     * the member's own flag decides, and an absent member reads as CHECK_OFF.
     */
    fun getCheckState(member: User): CheckState {
        val isSelected = (useCase as TaskAddUseCaseImpl).selectedUsers[member] == true
        val isSelectedFlags = (useCase as TaskAddUseCaseImpl).selectedUsers.values.toList()

        return when {
            isSelectedFlags.size == 1 && isSelectedFlags[0] -> CheckState.CHECK_ALL
            isSelectedFlags.size == 1 && !isSelectedFlags[0] -> CheckState.UNCHECK_ALL
            isSelected -> CheckState.CHECK_ON
            else -> CheckState.CHECK_OFF
        }
    }

    enum class CheckState {
        CHECK_ALL,
        UNCHECK_ALL,
        CHECK_ON,
        CHECK_OFF
    }

    /**
     * Lowercased names are sent as the limit type, and init maps names back case-insensitively.
     */
    enum class LimitType {
        NONE,
        DATE,
        TIME;

        companion object {
        }
    }

    companion object
}
