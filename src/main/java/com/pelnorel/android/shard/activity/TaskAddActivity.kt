/*
 * Drives the screen for creating or editing a task. onCreate binds TaskAddViewModel to the layout
 * and redraws the assignee row on each change of the selected destination. After a 100 ms delay
 * inside launchActivityWhenStarted, it sets up the toolbar, the view event flows, the fragment
 * result listeners and the back callback, in that order. User input arrives as click, text and
 * switch flows or as fragment results from dialogs. Each path writes limit, room, body or assignee
 * state into the view model and asks it to refresh. Sending returns RESULT_OK with a CREATED or
 * EDITED flag and the copy flag, while back and up open a discard dialog whenever isChanged is
 * set.
 */
package com.pelnorel.android.shard.activity

import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.pelnorel.android.core.ext.throttleFirst
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.adapter.MultiUserChoiceAdapter
import com.pelnorel.android.shard.adapter.SingleUserChoiceAdapter
import com.pelnorel.android.shard.application.ApplicationLifecycleState
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.EditTaskBodyDialog
import com.pelnorel.android.shard.fragment.dialog.IntervalTimePickerDialog
import com.pelnorel.android.shard.fragment.dialog.SelectRoomDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityTaskAddBinding
import com.pelnorel.android.shard.legacy.databinding.TaskAssigneeBinding
import com.pelnorel.android.shard.legacy.databinding.TaskAssigneeNumberBinding
import com.pelnorel.android.shard.legacy.databinding.ViewRecyclerBinding
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.viewmodel.SelectRoomDialogViewModel
import com.pelnorel.android.shard.viewmodel.TaskAddViewModel
import com.pelnorel.android.tracker.generated.TaskAddTracker
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.afterTextChangeEvents
import ru.ldralighieri.corbind.widget.checkedChanges
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

/**
 * The task adding screen.
 *
 * @property trackingService [TrackingService] instance
 * @property applicationLifecycleState [ApplicationLifecycleState] instance
 */
@AndroidEntryPoint
class TaskAddActivity : Hilt_TaskAddActivity() {

    /**
     * Filled by Hilt field injection during super.onCreate, so it is read only lazily through
     * taskAddTracker, after injection.
     */
    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Read only in finish, to decide whether TopActivity is started.
     */
    @Inject
    lateinit var applicationLifecycleState: ApplicationLifecycleState

    /**
     * Created on first use, after injection has set trackingService; the limit date and time click
     * handlers send their events through its trackingService.
     */
    private val taskAddTracker by lazy {
        TaskAddTracker(trackingService)
    }
    /**
     * Resolved once on first use; if the system service is not an InputMethodManager the safe cast
     * yields null and error throws IllegalStateException.
     */
    private val imm by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: error("Can not get InputMethodManager")
    }

    override fun finish() {
        // Opened from the launcher's shortcut (a VIEW intent) no screen of the app lies below it:
        // while unlocked, TopActivity is started as it closes.
        if (intent.action == Intent.ACTION_VIEW && applicationLifecycleState.isUnlocked()) {
            startActivity(TopActivity.createIntent(applicationContext))
        }
        // Runs in every case, so the task screen closes whether or not TopActivity was started.
        super.finish()
    }

    /**
     * Registers a one-shot global layout listener on the chat view container, so
     * updateChatView(true) runs after the next layout pass for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Refresh the chat view once the new layout has been laid out
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                updateChatView(true)
                // Removing itself keeps the listener one-shot; otherwise every later layout pass
                // would clear the container again.
                binding.taskAddChatViewContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        binding.taskAddChatViewContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_add)
        // Assigning the view model and executing pending bindings at once makes the layout
        // expressions reflect it before the observer and flows below start.
        binding.viewModel = viewModel
        binding.executePendingBindings()
        // The row shows the first assignees' avatars and "+N" for the rest, or its word while nobody is chosen.
        viewModel.selectedDestination.observe(this) {
            // The list is read from the use case rather than from the observed value, so each
            // emission rebuilds the row from the full current selection.
            val users = viewModel.useCase.getSelectedUsers()
            // Clearing first keeps each rebuild from appending to the avatars of the previous
            // emission.
            binding.assigneesLayout.removeAllViews()
            // At most ASSIGNEE_VIEW_COUNT avatars are inflated and attached; a blank or whitespace
            // avatar URL becomes null, so Glide shows the ico_avatar_not_found drawable.
            users.take(ASSIGNEE_VIEW_COUNT).forEach { user ->
                val avatar = DataBindingUtil.inflate<TaskAssigneeBinding>(inflater, R.layout.task_assignee, binding.assigneesLayout, true).taskAssignee
                avatar.contentDescription = user.name
                (Glide.with(this) as GlideRequests).load(user.avatarUrl.trim().ifBlank { null })
                    .placeholder(R.drawable.ico_avatar_not_found).error(R.drawable.ico_avatar_not_found).circleCrop().into(avatar)
            }
            // Example: five selected users give three avatars and a "+2" counter, while exactly
            // three users give no counter.
            if (users.size > ASSIGNEE_VIEW_COUNT) {
                DataBindingUtil.inflate<TaskAssigneeNumberBinding>(inflater, R.layout.task_assignee_number, binding.assigneesLayout, true)
                    .taskAssigneeNumber.text = "+${users.size - ASSIGNEE_VIEW_COUNT}"
            }
            // The placeholder word is visible only while the selection is empty.
            findViewById<View>(R.id.task_add_assignees_word).isVisible = users.isEmpty()
        }

        launchActivityWhenStarted {
            // Everything below waits 100 ms after the started state, so clicks, dialog results and
            // back presses are not handled through these paths before then.
            delay(100)

            // A fresh launch refreshes the chat view only in edit mode or when it is visible. A
            // restored instance also re-renders the limit and assignees, passing false where user
            // actions below pass true.
            if (savedInstanceState == null) {
                if (viewModel.isEditMode() || viewModel.isChatViewVisible) {
                    updateChatView(false)
                }
            } else {
                updateChatView(false)
                viewModel.updateLimit(false)
                viewModel.updateAssignees(false)
            }
            // The title reads edit or create by mode; the up arrow is handled in the home branch
            // of onOptionsItemSelected.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.let {
                it.setTitle(
                    if (viewModel.isEditMode()) R.string.task_edit else R.string.task_create
                )
                it.setDisplayHomeAsUpEnabled(true)
            }

            initializeEvent()
            initializeResultListener()
            initializeOnBackPressed()
        }
    }

    /**
     * Up navigation mirrors the back callback: unsaved changes open the discard dialog, otherwise
     * the screen finishes; returning true marks the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (viewModel.isChanged) {
                showDiscardConfirmDialog()
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** [ActivityTaskAddBinding] for DataBinding. */
    val binding: ActivityTaskAddBinding by dataBinding()

    /** [LayoutInflater] instance. */
    val inflater: LayoutInflater by lazy {
        LayoutInflater.from(this)
    }

    /** [TaskAddViewModel] instance. */
    val viewModel: TaskAddViewModel by viewModels()

    /**
     * Clears the chat view container and refreshes it after the next layout pass.
     *
     * @param isShow whether the chat view is to be shown
     */
    fun updateChatView(isShow: Boolean) {
        // The container is emptied at once. The posted block runs after the current message and,
        // only when isShow is true, clears it again at that later time.
        binding.taskAddChatViewContainer.removeAllViews()

        binding.taskAddChatViewContainer.post {
            if (!isShow) return@post
            binding.taskAddChatViewContainer.removeAllViews()
        }
    }

    /**
     * Every flow is collected in lifecycleScope, so collection ends when the activity is
     * destroyed. Each click flow passes through throttleFirst(1000L) before reaching its handler.
     */
    private fun initializeEvent() {
        binding.taskAddTaskBody.clicks()
            .throttleFirst(1000L)
            .onEach {
                showEditTaskBodyDialog()
            }.launchIn(lifecycleScope)

        // drop(1) skips the first emission, so updateTaskBody(true) follows later edits; that
        // includes the setText made by the EditTaskBodyDialog result listener.
        binding.taskAddTaskBody.afterTextChangeEvents()
            .drop(1)
            .onEach {
                viewModel.updateTaskBody(true)
            }.launchIn(lifecycleScope)

        // The keyboard is hidden before the room picker opens.
        binding.taskAddChatLayout.clicks()
            .throttleFirst(1000L)
            .onEach {
                hideKeyboard()
                showSelectRoomDialog()
            }.launchIn(lifecycleScope)

        binding.taskAddTaskLimitLayout.root.findViewById<View>(R.id.task_add_task_limit_date).clicks()
            .throttleFirst(1000L)
            .onEach {
                // Tracking tells apart setting a first limit date (type NONE) from editing an
                // existing DATE or TIME limit.
                if (viewModel.limitType == TaskAddViewModel.LimitType.NONE) {
                    taskAddTracker.trackingService.track("task_tap_new_limit_date", viewModel.roomId, linkedMapOf())
                } else {
                    taskAddTracker.trackingService.track("task_tap_edit_limit_date", viewModel.roomId, linkedMapOf())
                }
                hideKeyboard()
                // The picker opens at the current limit or, when there is none, at the present
                // moment in the system zone.
                val limitDateTime = viewModel.limitDateTime ?: LocalDateTime.now(ZoneId.systemDefault())
                val dialog = DatePickerDialog(
                    this,
                    { _, year, month, dayOfMonth ->
                        val current = viewModel.limitDateTime ?: LocalDateTime.now(ZoneId.systemDefault())
                        // DatePicker months are zero-based, so monthValue 3 is passed as 2 and the
                        // callback's 2 becomes 3 again via month + 1. Hour and minute are kept
                        // from the limit as read at callback time, or taken from now when it is
                        // null.
                        viewModel.limitDateTime =
                            LocalDateTime.of(year, month + 1, dayOfMonth, current.hour, current.minute)
                        // Picking a date turns an absent limit into a DATE limit but leaves an
                        // existing TIME limit as TIME.
                        if (viewModel.limitType == TaskAddViewModel.LimitType.NONE) {
                            viewModel.limitType = TaskAddViewModel.LimitType.DATE
                        }
                        viewModel.updateLimit(true)
                    },
                    limitDateTime.year,
                    limitDateTime.monthValue - 1,
                    limitDateTime.dayOfMonth
                )
                // Focus moves to the date picker once the dialog is on screen.
                dialog.setOnShowListener {
                    dialog.datePicker.requestFocus()
                }
                dialog.show()
            }.launchIn(lifecycleScope)

        binding.taskAddTaskLimitLayout.root.findViewById<View>(R.id.task_add_task_limit_time).clicks()
            .throttleFirst(1000L)
            .onEach {
                // Unlike the date handler, "edit" here means only an existing TIME limit; DATE and
                // NONE both count as new.
                if (viewModel.limitType == TaskAddViewModel.LimitType.TIME) {
                    taskAddTracker.trackingService.track("task_tap_edit_limit_time", viewModel.roomId, linkedMapOf())
                } else {
                    taskAddTracker.trackingService.track("task_tap_new_limit_time", viewModel.roomId, linkedMapOf())
                }
                showTimePickerDialog()
            }.launchIn(lifecycleScope)

        // drop(1) skips the first emission, so only later toggles change the limit.
        binding.taskAddTaskLimitLayout.root.findViewById<CompoundButton>(R.id.task_add_task_limit_switch)
            .checkedChanges()
            .drop(1)
            .onEach { isChecked ->
                val model = viewModel
                // Switching on while the limit is already TIME does nothing; every other toggle
                // updates the type, date and labels, then calls updateLimit(true).
                if (!isChecked || model.limitType != TaskAddViewModel.LimitType.TIME) {
                    val tracker = model.tracker
                    if (isChecked) {
                        tracker.trackingService.track("task_tap_limit_toggle_on", model.roomId, linkedMapOf())
                        // Turning on with no limit date defaults it to now, giving a DATE limit
                        // whose time label reads not selected.
                        if (model.limitDateTime == null) {
                            model.limitDateTime = LocalDateTime.now(ZoneId.systemDefault())
                        }
                        model.limitType = TaskAddViewModel.LimitType.DATE
                        model.limitTimeText.value =
                            model.getApplication<Application>().getString(R.string.not_selected_time)
                        model.isLimitTimeSelected.value = false
                    } else {
                        tracker.trackingService.track("task_tap_limit_toggle_off", model.roomId, linkedMapOf())
                        // Turning off clears both the date and the type, so a later date or time
                        // pick starts again from NONE.
                        model.limitDateTime = null
                        model.limitType = TaskAddViewModel.LimitType.NONE
                    }
                    model.updateLimit(true)
                }
            }.launchIn(lifecycleScope)

        binding.taskAddAssigneesLayout.clicks()
            .throttleFirst(1000L)
            .onEach {
                // Both modes require a selected room first; editing opens the single-choice
                // assignee dialog and creating opens the multi-choice one.
                if (viewModel.isEditMode()) {
                    if (viewModel.isRoomNotSelected()) {
                        showNotice(false, R.string.not_selected_chat)
                    } else {
                        showSingleSelectAssigneeDialog()
                    }
                } else if (viewModel.isRoomNotSelected()) {
                    showNotice(false, R.string.not_selected_chat)
                } else {
                    showMultiSelectAssigneeDialog()
                }
            }.launchIn(lifecycleScope)

        binding.taskAddButton.clicks()
            .throttleFirst(1000L)
            .onEach {
                // sendTask yields a Result. Success shows a notice, returns the flags to the
                // caller and finishes; failure is logged and then reported.
                viewModel.sendTask()
                    .onSuccess {
                        showNotice(false, if (viewModel.isEditMode()) R.string.task_edited else R.string.task_added)
                        val intent = Intent()
                        // The caller receives both the CREATED (EDITED when editing) flag and whether
                        // the task came from a copied message.
                        intent.putExtra(if (viewModel.isEditMode()) "EDITED" else "CREATED", true)
                        // The copy flag goes back under the same EXTRA_IS_COPY key that
                        // createIntent uses for the input.
                        intent.putExtra(EXTRA_IS_COPY, viewModel.isMessageCopy)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    .onFailure { throwable ->
                        logger.logWithError(TAG, throwable)
                        // A SendEventException reports its own error; any other failure falls back
                        // to the unable_to_send notice.
                        if (throwable is SendEventException) {
                            throwable.showError(applicationContext, emptyMap())
                        } else {
                            showNotice(false, R.string.unable_to_send)
                        }
                    }
            }.launchIn(lifecycleScope)
    }

    private fun initializeResultListener() {
        // The returned body replaces the field's text, which fires the afterTextChangeEvents flow
        // and so updateTaskBody(true); a missing result passes null, which a TextView shows as
        // empty.
        supportFragmentManager.setFragmentResultListener(EditTaskBodyDialog.KEY_REQUEST, this) { _, result ->
            @Suppress("DEPRECATION")
            binding.taskAddTaskBody.setText(result.getParcelable<EditTaskBodyDialog.InputTaskBody>(EditTaskBodyDialog.KEY_RESULT)?.body)
        }
        supportFragmentManager.setFragmentResultListener(IntervalTimePickerDialog.requestKey, this) { _, bundle ->
            // The dialog's "no time" button sends no time, which leaves a date-only limit.
            val result = bundle.getBundle(IntervalTimePickerDialog.resultKey)
                ?: return@setFragmentResultListener viewModel.setLimitTime(null)
            // Only hour and minute change: the date comes from the current limit, or from today
            // when there is none, and the type becomes TIME.
            val current = viewModel.limitDateTime ?: LocalDateTime.now(ZoneId.systemDefault())
            // HOUR and MINUTE are the same key names that showTimePickerDialog puts into the
            // dialog arguments.
            viewModel.limitDateTime = current.withHour(result.getInt("HOUR")).withMinute(result.getInt("MINUTE"))
            viewModel.limitType = TaskAddViewModel.LimitType.TIME
            viewModel.updateLimit(true)
        }
        // A missing room result is ignored; otherwise selectRoom runs in a coroutine because it
        // suspends while loading the room.
        supportFragmentManager.setFragmentResultListener(SelectRoomDialog.requestKey, this) { _, result ->
            @Suppress("DEPRECATION")
            val room = result.getParcelable<SelectRoomDialog.SelectedRoom>(SelectRoomDialog.resultKey)
                ?: return@setFragmentResultListener
            lifecycleScope.launch { selectRoom(room) }
        }
    }

    internal suspend fun selectRoom(room: SelectRoomDialog.SelectedRoom) {
        viewModel.roomId = room.roomId
        // roomId is set before loadRoom so the load uses the new room; the chat view is then
        // refreshed or emptied according to isChatViewVisible as it stands after the load.
        viewModel.loadRoom(true)
        if (viewModel.isChatViewVisible) {
            updateChatView(true)
        } else {
            binding.taskAddChatViewContainer.removeAllViews()
        }
    }

    private fun initializeOnBackPressed() {
        // The callback stays enabled, so back presses never reach the default handling; they
        // either open the discard dialog or call finish.
        onBackPressedDispatcher.addCallback {
            if (viewModel.isChanged) {
                showDiscardConfirmDialog()
            } else {
                finish()
            }
        }
    }

    private fun hideKeyboard() {
        // Does nothing when no view has focus; HIDE_NOT_ALWAYS leaves the keyboard up if it was
        // opened explicitly by the user.
        window.currentFocus?.windowToken?.let {
            imm.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun showDiscardConfirmDialog() {
        // Each dialog helper runs its transaction inside notExists with a fixed tag, and adds the
        // fragment under that same tag.
        supportFragmentManager.notExists("DiscardConfirmDialog") { tag ->
            val dialog = DiscardConfirmDialog.newInstance()
            beginTransaction().add(dialog, tag).commit()
        }
    }

    private fun showEditTaskBodyDialog() {
        supportFragmentManager.notExists("EditTaskBodyDialog") { tag ->
            val taskBody = binding.taskAddTaskBody.text.toString()
            // The caret position travels as TASK_INDEX along with the current text and the
            // edit-mode flag.
            val selectionStart = binding.taskAddTaskBody.selectionStart
            val isEditMode = viewModel.isEditMode()
            val fragment = EditTaskBodyDialog()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString("TASK_BODY", taskBody)
            arguments.putInt("TASK_INDEX", selectionStart)
            arguments.putBoolean("IS_EDIT_MODE", isEditMode)
            fragment.arguments = arguments
            beginTransaction().add(fragment, tag).commit()
        }
    }

    private fun showSelectRoomDialog() {
        supportFragmentManager.notExists("SelectRoomDialog") { tag ->
            SelectRoomDialog.newInstance(SelectRoomDialogViewModel.Mode.Task).show(this, tag)
        }
    }

    private fun showTimePickerDialog() {
        supportFragmentManager.notExists("IntervalTimePickerDialog") { tag ->
            var limitDateTime = if (viewModel.limitType == TaskAddViewModel.LimitType.TIME) {
                viewModel.limitDateTime
            } else {
                null
            }
            val fragment = IntervalTimePickerDialog()
            val arguments = fragment.arguments ?: Bundle()
            if (limitDateTime == null) {
                limitDateTime = LocalDateTime.now()
            }
            // The non-null assertion cannot fail, since a null value was replaced just above.
            arguments.putInt("HOUR", limitDateTime!!.hour)
            arguments.putInt("MINUTE", limitDateTime.minute)
            fragment.arguments = arguments
            beginTransaction().add(fragment, tag).commit()
        }
    }

    /**
     * Choices are held by the adapter; Done commits them through updateAssignees(true), and Cancel
     * closes without calling it.
     */
    private fun showSingleSelectAssigneeDialog() {
        val adapter = SingleUserChoiceAdapter(this)
        val recyclerBinding = ViewRecyclerBinding.inflate(inflater)
        val recyclerView = recyclerBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.select_task_incharge)
        builder.setView(recyclerBinding.root)
            .setPositiveButton(R.string.done) { _, _ -> viewModel.updateAssignees(true) }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }

    private fun showMultiSelectAssigneeDialog() {
        val adapter = MultiUserChoiceAdapter(this)
        val recyclerBinding = ViewRecyclerBinding.inflate(inflater)
        val recyclerView = recyclerBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.select_task_incharge)
        val dialogBuilder = builder.setView(recyclerBinding.root)
            .setPositiveButton(R.string.done) { _, _ -> viewModel.updateAssignees(true) }
            .setNegativeButton(R.string.cancel, null)
        // The neutral button gets a null listener here and is wired on show, directly on the
        // button, so tapping it toggles the checks without dismissing the dialog as a builder
        // listener would.
        dialogBuilder.setNeutralButton(
            if (viewModel.isAllChecked()) R.string.uncheck_all else R.string.check_all,
            null
        )
        val dialog = dialogBuilder.create()
        dialog.setOnShowListener {
            val neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            neutralButton.setOnClickListener {
                // toggleCheckAll reports the new state: CHECK_ALL sets the label to uncheck_all,
                // any other state to check_all; notifyDataSetChanged then redraws every row's
                // check.
                viewModel.toggleCheckAll { state ->
                    neutralButton.setText(
                        if (state == TaskAddViewModel.CheckState.CHECK_ALL) R.string.uncheck_all else R.string.check_all
                    )
                }
                adapter.notifyDataSetChanged()
            }
        }
        dialog.show()
    }

    companion object {
        internal const val TAG = "TaskAddActivity"

        /** Avatars the assignee row shows before "+N" (as the chat-creation member row did in portrait). */
        private const val ASSIGNEE_VIEW_COUNT = 3

        /**
         * Creates the task adding screen Intent.
         *
         * @param context 対象のコンテキスト
         * @param roomId ルームID
         * @param taskId タスクID
         * @param message メッセージ
         * @param isMessageCopy メッセージのコピーかどうか
         * @param isViewAction true の場合 ACTION_VIEW を設定する
         * @return Intent
         */
        fun createIntent(
            context: Context,
            roomId: Long = -1,
            taskId: String = "",
            message: String = "",
            isMessageCopy: Boolean = false,
            isViewAction: Boolean = false
        ): Intent {
            // Default arguments give -1 and empty strings, which the activity receives when no
            // room, task or message is given.
            val intent = Intent(context, TaskAddActivity::class.java).apply {
                putExtra(EXTRA_ROOM_ID, roomId)
                putExtra(EXTRA_TASK_ID, taskId)
                putExtra(EXTRA_MESSAGE, message)
                putExtra(EXTRA_IS_COPY, isMessageCopy)
            }
            // Only intents built with isViewAction set carry ACTION_VIEW, which finish checks
            // before starting TopActivity.
            if (isViewAction) {
                intent.action = Intent.ACTION_VIEW
            }
            return intent
        }

        /** Room ID key. */
        const val EXTRA_ROOM_ID = "ROOM_ID"

        /** Task ID key. */
        const val EXTRA_TASK_ID = "TASK_ID"

        /** Message key. */
        const val EXTRA_MESSAGE = "MESSAGE"

        /** Is message copy key. */
        const val EXTRA_IS_COPY = "IS_MESSAGE_COPY"
    }
}
