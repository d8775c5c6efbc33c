/*
 * Displays a list of tasks in a RecyclerView, drawing each task's body, deadline, assignee,
 * assigner, room and action tools, and routing the tools to task requests. A bind first fills the
 * row from the task, then starts three coroutines on the view model's scope that fill in names and
 * avatars after the bind returns. The holder's boundTaskId keeps a finished lookup from writing
 * into a row that now shows another task. Each action checks for a network connection, logs to the
 * tracker, runs a view-model request behind a progress dialog, and reports the outcome through
 * TaskActionListener. The adapter also keeps the items list, which callers fill, and the set of
 * positions whose info panel is expanded.
 */
package com.pelnorel.android.shard.adapter

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.service.task.TaskService
import com.pelnorel.android.domain.service.task.TaskServiceImpl
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.application.datetime.DateTimeFormatterProvider
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.fragment.dialog.MessageCopyDialog
import com.pelnorel.android.shard.legacy.databinding.CwViewTaskItemBinding
import com.pelnorel.android.shard.log.MessageCopyDialogTrack
import com.pelnorel.android.shard.syntax.PelnorelSyntax
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.viewmodel.TaskListViewModel
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import kotlin.math.floor

/**
 * The taskService passed here is later cast to TaskServiceImpl while binding. Any other
 * implementation makes every bind fail with a ClassCastException.
 */
class TaskListAdapter(
        activity: AppCompatActivity,
        private val taskService: TaskService,
        private val dateTimeFormatterProvider: DateTimeFormatterProvider,
        private val networkAvailabilityChecker: NetworkAvailabilityChecker,
        internal val tracker: Tracker,
        private val logger: Logger,
        localeProvider: LocaleProvider
) : RecyclerView.Adapter<TaskListAdapter.ViewHolder>() {

    /**
     * Read by showAssignInfo. Values 2 and 4 show the assignee row, and any other value, including
     * the default 0, shows the assigner row.
     */
    var displayMode: Int = 0
    /**
     * Every call through this uses a safe call, so while it is null, action results and recycle
     * notices are dropped.
     */
    var actionListener: TaskActionListener? = null
    val layoutInflater: LayoutInflater
    /**
     * Resolved on first access from the activity's ViewModelStore, so it is the same instance that
     * other code scoped to this activity gets.
     */
    val viewModel: TaskListViewModel by lazy {
        ViewModelProvider(activity).get(TaskListViewModel::class.java)
    }
    internal val activity = activity
    /**
     * Indexed by adapter position. Callers that change it must also call a notify method, because
     * getItemCount and binding read it directly.
     */
    internal val items = arrayListOf<ListItem>()
    /**
     * 14dp converted to pixels and truncated, for example 42 px at a density of 3.0. It is used
     * for all three avatar views.
     */
    private val avatarSize: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14F, activity.resources?.displayMetrics).toInt()
    private val locale: Locale = localeProvider.locale
    /**
     * Holds adapter positions, not task ids, of rows whose info panel is expanded. The set is
     * synchronized for single calls, and the check-then-change steps in binding lock it
     * explicitly.
     */
    internal val visibleInfoItemPositions: MutableSet<Int> = Collections.synchronizedSet(HashSet<Int>())

    init {
        layoutInflater = LayoutInflater.from(activity)
        // Stable ids require that getItemId give each task the same id across rebinds. It does
        // this by using the task id.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The task id string is parsed with toLong, so an id that is not numeric throws a
     * NumberFormatException. An empty list returns -1.
     */
    override fun getItemId(position: Int): Long {
        if (items.isEmpty()) {
            return -1
        }
        return items[position].task.taskId.toLong()
    }

    /**
     * The avatar size never changes, so the views are sized once per new holder rather than on
     * every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val binding: CwViewTaskItemBinding = CwViewTaskItemBinding.inflate(layoutInflater, parent, false)
        ViewUtils.setViewSize(avatarSize, binding.taskItemAssigneeAvatar)
        ViewUtils.setViewSize(avatarSize, binding.taskItemAssignerAvatar)
        ViewUtils.setViewSize(avatarSize, binding.taskItemAssignRoomAvatar)
        return ViewHolder(binding.root)
    }

    /**
     * With change animations off, a changed item is rebound in place instead of cross-fading
     * between an old and a new holder.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val itemAnimator = recyclerView.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val listItem = items[position]
        val task = listItem.task

        // Holders are reused and render adds child views, so the old body must be cleared first or
        // bodies would pile up.
        holder.binding.taskItemTarget.removeAllViews()
        val syntax = PelnorelSyntax(activity, task.body, task.chatId, task.roomId)
        syntax.render(holder.binding.taskItemTarget)
        holder.binding.taskItemContent.setOnLongClickListener {
            onMessageCopy(task)
            true
        }

        // limitTime is in epoch seconds. A value of zero or less means there is no deadline, and
        // the row is hidden.
        if (task.limitTime > 0) {
            // Converted in the device's zone before rounding. For example, 14:47 becomes 14:30 and
            // 14:29 becomes 14:00, because floor(47/30)=1 and floor(29/30)=0. Seconds are kept.
            val zonedDatetime = Instant.ofEpochSecond(task.limitTime).atZone(ZoneId.systemDefault()).toLocalDateTime()
            // round down to the half hour
            val zonedDatetimeNormalized = zonedDatetime.withMinute(floor(zonedDatetime.minute.toDouble() / 30).toInt() * 30)

            // Compares the start of the deadline's day with the current time. For example, a
            // deadline today at 18:00 checked at 09:00 gives 00:00 before 09:00, so it counts as
            // expired.
            val isExpired = zonedDatetimeNormalized.toLocalDate().atStartOfDay().isBefore(LocalDateTime.now(ZoneId.systemDefault()))
            if (isExpired) {
                // 期限切れの色
                val color = activity.getString(R.string.task_limit) + " : " + "<font color=\"" + "#" + Integer.toHexString(ContextCompat.getColor(activity, R.color.barbiepink) and 0x00ffffff) + "\"><b>" + zonedDatetimeNormalized.format(if (task.limitType == "time") dateTimeFormatterProvider.createDateTimeFormatter(locale) else dateTimeFormatterProvider.createDateFormatter(locale)) + "</b></font>"
                holder.binding.taskItemLimit.text = Html.fromHtml(color, Html.FROM_HTML_MODE_LEGACY)
            } else {
                holder.binding.taskItemLimit.text = activity.getString(R.string.task_limit) + " : " + zonedDatetimeNormalized.format(if (task.limitType == "time") dateTimeFormatterProvider.createDateTimeFormatter(locale) else dateTimeFormatterProvider.createDateFormatter(locale))
            }
            holder.binding.taskItemLimit.visibility = View.VISIBLE
        } else {
            holder.binding.taskItemLimit.visibility = View.GONE
        }

        // Each lookup runs on viewModelScope and writes into this holder when it completes, so
        // names and avatars appear after onBindViewHolder has returned.
        holder.boundTaskId = task.taskId
        // Each lookup suspends, and by the time it finishes the holder may have been rebound.
        // Comparing boundTaskId with the task captured here stops a lookup from writing into a row
        // that now shows another task.
        viewModel.viewModelScope.launch { // /assignee
            val accountModel = viewModel.useCase.getUserById(task.assigneeId)
            if (holder.boundTaskId != task.taskId) return@launch
            val prefixAssignee = activity.getString(R.string.task_incharge) + " : "
            holder.binding.taskItemAssigneeLabel.text = prefixAssignee
            holder.binding.taskItemAssigneeName.text = accountModel.name
            // Loading through the application context means the request is not tied to the
            // activity's lifecycle. The same drawable serves as placeholder and error image.
            val requestBuilder = (Glide.with(activity.applicationContext) as GlideRequests).load(accountModel.avatarUrl).placeholder(R.drawable.ico_avatar_not_found).error(R.drawable.ico_avatar_not_found).circleCrop()
            ViewUtils.withCrossFade(requestBuilder).into(holder.binding.taskItemAssigneeAvatar)
        }
        viewModel.viewModelScope.launch { // /assigner
            val accountModel = viewModel.useCase.getUserById(task.assignerId)
            if (holder.boundTaskId != task.taskId) return@launch
            val prefixAssigner = activity.getString(R.string.task_client) + " : "
            holder.binding.taskItemAssignerLabel.text = prefixAssigner
            holder.binding.taskItemAssignerName.text = accountModel.name
            val requestBuilder = (Glide.with(activity.applicationContext) as GlideRequests).load(accountModel.avatarUrl).placeholder(R.drawable.ico_avatar_not_found).error(R.drawable.ico_avatar_not_found).circleCrop()
            ViewUtils.withCrossFade(requestBuilder).into(holder.binding.taskItemAssignerAvatar)
        }
        viewModel.viewModelScope.launch { // room
            val roomModel = viewModel.useCase.getByRoomId(task.roomId)
            if (holder.boundTaskId != task.taskId) return@launch
            // A blank icon URL also clears the room name. showAssignInfo hides the room row when
            // the name is blank.
            if (roomModel.iconUrl.isNotBlank()) {
                val requestBuilder = (Glide.with(activity.applicationContext) as GlideRequests).load(roomModel.iconUrl).placeholder(R.drawable.ico_avatar_not_found).error(R.drawable.ico_avatar_not_found).circleCrop()
                ViewUtils.withCrossFade(requestBuilder).into(holder.binding.taskItemAssignRoomAvatar)
                holder.binding.taskItemAssignRoomName.text = roomModel.name
            } else {
                holder.binding.taskItemAssignRoomName.text = ""
            }
            // The room name was not known when the synchronous check below ran, so the room row
            // may have been hidden there. Running showAssignInfo again once the name arrives makes
            // it reappear for expanded rows.
            if (visibleInfoItemPositions.contains(position)) {
                showAssignInfo(holder)
            }
        }

        // Either shows or hides the panel on every bind, because a reused holder may carry the
        // expanded state of its previous row.
        synchronized(visibleInfoItemPositions) {
            if (visibleInfoItemPositions.contains(position)) {
                showAssignInfo(holder)
            } else {
                hideAssignInfo(holder)
            }
        }
        val binding = DataBindingUtil.findBinding<CwViewTaskItemBinding>(holder.itemView)
        if (binding != null && position != RecyclerView.NO_POSITION) {
            // Toggles this row's membership in the expanded set and its panel visibility under one
            // lock, so the set and the views stay in step.
            holder.binding.taskItemToolsInfo.setOnClickListener {
                synchronized(visibleInfoItemPositions) {
                    if (visibleInfoItemPositions.contains(position)) {
                        visibleInfoItemPositions.remove(position)
                        hideAssignInfo(holder)
                    } else {
                        visibleInfoItemPositions.add(position)
                        showAssignInfo(holder)
                    }
                }
            }
            holder.binding.taskItemToolsChat.setOnClickListener { onChatTap(listItem) }
            holder.binding.taskItemToolsEdit.setOnClickListener { onClickEdit(task) }
            // These listeners capture the position at bind time. After the list changes, they act
            // on whatever item is at that index until the next rebind.
            holder.binding.taskItemToolsDelete.setOnClickListener { onClickDelete(position) }
            holder.binding.taskItemToolsStatusOpen.setOnClickListener { onClickOpen(position) }
            holder.binding.taskItemToolsStatusDone.setOnClickListener { onClickDone(position) }
        }

        // A done task offers only reopen, and an open task offers delete and done. Both branches
        // set all three views because the holder is reused.
        if (task.status == "done") {
            holder.binding.taskItemToolsDelete.visibility = View.GONE
            holder.binding.taskItemToolsStatusDone.visibility = View.GONE
            holder.binding.taskItemToolsStatusOpen.visibility = View.VISIBLE
        } else {
            holder.binding.taskItemToolsDelete.visibility = View.VISIBLE
            holder.binding.taskItemToolsStatusDone.visibility = View.VISIBLE
            holder.binding.taskItemToolsStatusOpen.visibility = View.GONE
        }
        // Edit is offered only when the current user is the task's assignee or assigner.
        holder.binding.taskItemToolsEdit.visibility = if (task.assigneeId == (taskService as TaskServiceImpl).accountRepository.getMyId() || task.assignerId == taskService.accountRepository.getMyId()) View.VISIBLE else View.GONE

        // The custom delegate is installed only while touch exploration is on. A holder bound
        // earlier keeps its delegate after exploration is turned off.
        val accessibilityManager = ContextCompat.getSystemService(activity, AccessibilityManager::class.java)
        if (accessibilityManager?.isTouchExplorationEnabled == true) {
            holder.binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            ViewCompat.setAccessibilityDelegate(holder.binding.root, object : AccessibilityDelegateCompat() {
                // Only a focus event is handled. It gathers text from the body, the visible person
                // rows, the deadline and the room, in that order. It then stores the result of the
                // event text list's toString as the row's content description.
                override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                    super.onPopulateAccessibilityEvent(host, event)
                    if (event.eventType != AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        return
                    }
                    holder.binding.taskItemTarget.dispatchPopulateAccessibilityEvent(event)
                    if (holder.binding.taskItemAssigneeWrapper.visibility == View.VISIBLE) {
                        holder.binding.taskItemAssigneeWrapper.dispatchPopulateAccessibilityEvent(event)
                    }
                    if (holder.binding.taskItemAssignerWrapper.visibility == View.VISIBLE) {
                        holder.binding.taskItemAssignerWrapper.dispatchPopulateAccessibilityEvent(event)
                    }
                    if (holder.binding.taskItemLimit.visibility == View.VISIBLE) {
                        holder.binding.taskItemLimit.dispatchPopulateAccessibilityEvent(event)
                    }
                    holder.binding.taskItemAssignRoom.dispatchPopulateAccessibilityEvent(event)
                    host.contentDescription = event.text.toString()
                }

                // Building node info turns the row into one focusable unit. It turns off
                // long-press copy, hides the tool buttons, expands the info panel and records the
                // position, so the actions added below take the place of the buttons.
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isFocusable = true
                    holder.binding.taskItemContent.setOnLongClickListener(null)
                    holder.binding.taskItemContent.isLongClickable = false
                    holder.binding.taskItemTools.visibility = View.GONE
                    showAssignInfo(holder)
                    visibleInfoItemPositions.add(position)

                    // Mirrors the button rules: done or reopen depending on status, and delete
                    // only when the task is not done. Edit and copy are added without the assignee
                    // check the edit button uses.
                    if (task.status == "done") {
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.task_action_open, activity.getString(R.string.a11y_task_reverted)))
                    } else {
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.task_action_done, activity.getString(R.string.a11y_task_done)))
                    }
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.task_action_chat, activity.getString(R.string.a11y_move_to_chat)))
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.task_action_edit, activity.getString(R.string.a11y_task_edit)))
                    if (task.status != "done") {
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.task_action_delete, activity.getString(R.string.a11y_task_delete)))
                    }
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.task_action_copy, activity.getString(R.string.chat_action_copy_desc)))
                }

                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    when (action) {
                        R.id.task_action_chat -> onChatTap(listItem)
                        R.id.task_action_edit -> onClickEdit(task)
                        R.id.task_action_delete -> onClickDelete(position)
                        R.id.task_action_done -> onClickDone(position)
                        R.id.task_action_open -> onClickOpen(position)
                        R.id.task_action_copy -> onMessageCopy(task)
                        else -> { /** NO OP **/
                        }
                    }
                    // The custom ids are handled above. Then super still runs, and its result is
                    // returned for every action.
                    return super.performAccessibilityAction(host, action, args)
                }
            })
        }

        // Limited items get a gray tint on the chat tool. Null clears a tint left by a previous
        // bind of this holder.
        holder.binding.taskItemToolsChat.imageTintList = if (listItem.isLimited) {
            ColorStateList.valueOf(holder.binding.taskItemToolsChat.context.getColor(R.color.gray_055_white_alpha_55))
        } else {
            null
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // no op.
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // A holder whose item left the list (the list was replaced) has no position any more.
        val listItem = items.getOrNull(holder.bindingAdapterPosition) ?: return
        // Only limited items are reported, with the task that was at the holder's current
        // position.
        if (listItem.isLimited) {
            actionListener?.onItemRecycled(listItem.task)
        }
    }

    /**
     * boundTaskId is written on every bind and read by the lookup coroutines. Creating a holder
     * throws if its view carries no CwViewTaskItemBinding.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var boundTaskId: String? = null
        val binding = DataBindingUtil.bind<CwViewTaskItemBinding>(itemView)
                ?: throw IllegalStateException("Can not binding: CwViewTaskItemBinding")
    }

    /**
     * Only makes rows visible and never hides the other person row. It depends on hideAssignInfo
     * having reset the rows first. The room row follows whether the room name is blank.
     */
    fun showAssignInfo(holder: ViewHolder) {
        if (displayMode == 2 || displayMode == 4) {
            holder.binding.taskItemAssigneeWrapper.visibility = View.VISIBLE
        } else {
            holder.binding.taskItemAssignerWrapper.visibility = View.VISIBLE
        }
        holder.binding.taskItemAssignRoom.visibility = if (holder.binding.taskItemAssignRoomName.text.isBlank()) View.GONE else View.VISIBLE
    }

    /**
     * When offline, shows a notice and does nothing else. A limited item goes to
     * onLimitedItemTapped without logging. Any other item logs, then asks the listener to open the
     * task's room and chat.
     */
    fun onChatTap(item: ListItem) {
        if (!networkAvailabilityChecker.isAvailable) {
            activity.showNotice(false, R.string.connection_offline)
            return
        }
        val isLimited = item.isLimited
        val task = item.task
        if (isLimited) {
            actionListener?.onLimitedItemTapped(task)
        } else {
            tracker.sendLogMessage("task_list_tap_move_room")
            actionListener?.onMoveToRoom(task.roomId, task.chatId)
        }
    }

    /**
     * Nothing is requested until the user confirms. The delete itself runs later on the view
     * model's scope and reads the task at the captured position at that moment.
     */
    fun onClickDelete(position: Int) {
        if (!networkAvailabilityChecker.isAvailable) {
            activity.showNotice(false, R.string.connection_offline)
            return
        }
        tracker.sendLogMessage("task_list_tap_delete_task")
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(R.string.task_confirm_delete)
        builder.setPositiveButton(R.string.delete) { _, _ ->
            viewModel.viewModelScope.launch {
                showProgressDialog()
                viewModel.deleteRequest(items[position].task)
                        .onSuccess {
                            tracker.sendLogMessage("task_list_deleted_task")
                            // Removing an item shifts the later indices. The full data-set refresh
                            // rebinds every row, so listeners capture the new positions.
                            items.removeAt(position)
                            notifyDataSetChanged()
                            actionListener?.onDeleteFinished(true, items.isEmpty())
                        }
                        .onFailure { e ->
                            logger.logWithError("TaskListAdapter", e, true)
                            actionListener?.onDeleteFinished(false, items.isEmpty())
                        }
                // Runs after either outcome, because onSuccess and onFailure only add callbacks
                // and return.
                CwProgressDialog.dismissProgressDialog(activity.supportFragmentManager)
            }
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }

    /**
     * Sends one event before the request and a second one only on success. The list is not changed
     * here, and only the listener hears the outcome.
     */
    fun onClickDone(position: Int) {
        if (!networkAvailabilityChecker.isAvailable) {
            activity.showNotice(false, R.string.connection_offline)
            return
        }
        val roomId = viewModel.roomId
        (tracker as TrackerImpl).tdUtils.sendEvent(roomId, "task_list_tap_done")
        viewModel.viewModelScope.launch {
            showProgressDialog()
            viewModel.doneRequest(items[position].task)
                    .onSuccess {
                        (tracker as TrackerImpl).tdUtils.sendEvent(viewModel.roomId, "task_complete_task")
                        actionListener?.onDoneFinished(true)
                    }
                    .onFailure {
                        actionListener?.onDoneFinished(false)
                    }
            CwProgressDialog.dismissProgressDialog(activity.supportFragmentManager)
        }
    }

    fun onClickEdit(task: Task) {
        if (!networkAvailabilityChecker.isAvailable) {
            activity.showNotice(false, R.string.connection_offline)
            return
        }
        tracker.sendLogMessage("task_list_tap_edit_task")
        actionListener?.onEditTask(task.roomId, task.taskId, task.body)
    }

    /**
     * Same flow as onClickDone, without tracking events. The outcome goes only to the listener.
     */
    fun onClickOpen(position: Int) {
        if (!networkAvailabilityChecker.isAvailable) {
            activity.showNotice(false, R.string.connection_offline)
            return
        }
        viewModel.viewModelScope.launch {
            showProgressDialog()
            viewModel.openRequest(items[position].task)
                    .onSuccess {
                        actionListener?.onOpenFinished(true)
                    }
                    .onFailure {
                        actionListener?.onOpenFinished(false)
                    }
            CwProgressDialog.dismissProgressDialog(activity.supportFragmentManager)
        }
    }

    /**
     * notExists runs the block only when no fragment with this tag is present, so repeated long
     * presses open one dialog. commitAllowingStateLoss lets the dialog be added even after state
     * has been saved.
     */
    private fun onMessageCopy(task: Task) {
        activity.supportFragmentManager.notExists("MessageCopyDialog") { tag ->
            val dialog = MessageCopyDialog.newInstance(task.body, MessageCopyDialogTrack.Source.TASK_LIST, 0L, 0L)
            val transaction = this.beginTransaction()
            transaction.add(dialog, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Only one progress dialog exists at a time. Overlapping requests share it, and the first
     * request to finish dismisses it.
     */
    private fun showProgressDialog() {
        activity.supportFragmentManager.notExists("CwProgressDialog") { tag ->
            val dialog = CwProgressDialog.newInstance(activity.getString(R.string.sending), false)
            val transaction = this.beginTransaction()
            transaction.add(dialog, tag)
            transaction.commit()
        }
    }

    /**
     * Two items are equal when both the task and the isLimited flag match. hashCode combines the
     * same two fields with the factor 31, so equal items always hash alike.
     */
    class ListItem(val task: Task, val isLimited: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListItem) return false
            return this.task == other.task && this.isLimited == other.isLimited
        }

        override fun hashCode(): Int {
            return task.hashCode() * 31 + isLimited.hashCode();
        }

        override fun toString(): String {
            return "ListItem(task=$task, isLimited=$isLimited)"
        }
    }

    /**
     * Receives the outcomes of actions and the navigation requests. The adapter itself changes the
     * list only after a successful delete.
     */
    interface TaskActionListener {
        fun onDoneFinished(success: Boolean)
        fun onOpenFinished(success: Boolean)
        fun onDeleteFinished(success: Boolean, isListEmpty: Boolean)
        fun onLimitedItemTapped(task: Task)
        /**
         * onChatTap passes task.chatId as corporationId.
         */
        fun onMoveToRoom(roomId: Long, corporationId: String)
        fun onEditTask(roomId: Long, taskId: String, body: String)
        fun onItemRecycled(task: Task)
    }

    companion object {
        /**
         * Hides all three info rows. Every bind without an expanded position calls this, so a
         * reused holder never keeps a previous row's panel.
         */
        internal fun hideAssignInfo(holder: ViewHolder) {
            holder.binding.taskItemAssignerWrapper.visibility = View.GONE
            holder.binding.taskItemAssigneeWrapper.visibility = View.GONE
            holder.binding.taskItemAssignRoom.visibility = View.GONE
        }
    }
}
