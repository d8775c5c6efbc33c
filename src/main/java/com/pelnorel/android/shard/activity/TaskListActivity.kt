/*
 * Shows a room's tasks on two tabbed pager pages and keeps them current. The task adapter reports
 * delete, open, done and edit results through the listener methods. Each success re-renders both
 * pages through refreshTaskViews, which finds the page views by the tags the pager adapter set on
 * them. Event flows from the injected receivers are collected in a MainScope that onResume creates
 * and onPause cancels, so they react only while the activity is resumed. A live-start event stores
 * its data on the view model and requests permissions, and that result or the dialog's fragment
 * result leads to startCwLive.
 */
package com.pelnorel.android.shard.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.adapter.TaskListAdapter
import com.pelnorel.android.shard.event.CwLiveStartEvent
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.ext.requiredPermissions
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityTaskListBinding
import com.pelnorel.android.shard.legacy.databinding.CwViewTaskListBinding
import com.pelnorel.android.shard.service.pushnotification.PushNotificationEventService
import com.pelnorel.android.shard.syntax.widget.PelnorelTaskListView
import com.pelnorel.android.shard.tracker.TaskListTrackerImpl
import com.pelnorel.android.shard.ui.notifier.LiveStartEventService
import com.pelnorel.android.shard.ui.receiver.LiveStartEventReceiver
import com.pelnorel.android.shard.ui.receiver.UpdateRequestEventReceiver
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.updater.FilePreviewEventReceiver
import com.pelnorel.android.shard.updater.FilePreviewEventService
import com.pelnorel.android.shard.updater.PeriodicalUpdater
import com.pelnorel.android.shard.updater.PeriodicalUpdaterImpl
import com.pelnorel.android.shard.updater.UpdateEventReceiver
import com.pelnorel.android.shard.updater.UpdateEventService
import com.pelnorel.android.shard.viewmodel.TaskListViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class TaskListActivity : Hilt_TaskListActivity(), PeriodicUpdatable, TaskListAdapter.TaskActionListener {
    @Inject
    lateinit var viewModelFactory: TaskListViewModel.Factory

    @Inject
    lateinit var periodicalUpdater: PeriodicalUpdater

    @Inject
    lateinit var updateEventReceiver: UpdateEventReceiver

    @Inject
    lateinit var updateRequestEventReceiver: UpdateRequestEventReceiver

    @Inject
    lateinit var filePreviewReceiver: FilePreviewEventReceiver

    @Inject
    lateinit var liveStartEventReceiver: LiveStartEventReceiver

    internal val binding: ActivityTaskListBinding by dataBinding()
    internal val viewModel: TaskListViewModel by viewModels {
        // The room id comes from the ROOM_ID extra; an intent without that extra gives 0.
        TaskListViewModel.provideFactory(viewModelFactory, intent.getLongExtra("ROOM_ID", 0L))
    }
    /**
     * Registered as a property initializer, so it exists before the activity is created; the
     * callback goes on to startCwLive whatever the user grants or denies.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        startCwLive()
    }
    /**
     * Assigned in onCreate, so onEditTask depends on onCreate having run.
     */
    private lateinit var taskAddActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Non-null only between onResume and onPause; each resume replaces it with a fresh scope.
     */
    private var scope: CoroutineScope? = null

    override fun update() {
        (periodicalUpdater as PeriodicalUpdaterImpl).stop()
    }

    override fun onDeleteFinished(success: Boolean, needsRefresh: Boolean) {
        // A successful delete re-renders only when the adapter asks for it; a failure shows the
        // notice whatever needsRefresh is.
        if (success && needsRefresh) {
            refreshTaskViews()
        } else if(!success) {
            showNotice(false, R.string.delete_failed)
        }
    }

    override fun onMoveToRoom(roomId: Long, chatId: String) {
        startActivity(TimelineActivity.createIntent(this, roomId, chatId))
    }

    override fun onEditTask(roomId: Long, taskId: String, message: String) {
        taskAddActivityLauncher.launch(TaskAddActivity.createIntent(this, roomId, taskId, message))
    }

    override fun onOpenFinished(success: Boolean) {
        if (success) {
            refreshTaskViews()
        } else {
            showNotice(false, R.string.raise_error)
        }
    }

    override fun onDoneFinished(success: Boolean) {
        if (success) {
            refreshTaskViews()
        } else {
            showNotice(false, R.string.raise_error)
        }
    }

    override fun onItemRecycled(task: Task) {
        viewModel.run {
            // the limit message is tracked only once per task
            if (!selectedTasks.contains(task.taskId)) {
                // The task id is added before the event is sent, so a later recycle of the same
                // task finds it in selectedTasks and sends nothing.
                selectedTasks.add(task.taskId)
                (taskListTracker as TaskListTrackerImpl).tracker.sendEvent(
                    "TaskListTracker",
                    "room_task_show_with_limit_message",
                    linkedMapOf("message_create_time" to task.timestamp)
                )
            }
        }
    }

    override fun onLimitedItemTapped(task: Task) {
        (viewModel.taskListTracker as TaskListTrackerImpl).tracker.sendEvent(
            "TaskListTracker",
            "room_task_detail_show_limit_message_alert",
            linkedMapOf("message_create_time" to task.timestamp)
        )
        binding.run {
            Snackbar.make(root, root.resources.getText(R.string.message_limitation_jump_alert), Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the lateinit fields inside super.onCreate, so the reads of
        // periodicalUpdater and viewModelFactory below depend on this call coming first.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_list)
        (periodicalUpdater as PeriodicalUpdaterImpl).interval = viewModel.roomId
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setTitle(R.string.task)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.run {
            pager.run {
                adapter = TaskViewPagerAdapter(this@TaskListActivity)
                // A limit of 2 keeps both pages attached, so refreshTaskViews can find each page
                // by its tag even when that page is not shown.
                offscreenPageLimit = 2
                currentItem = 0
            }
            // The tabs take their labels from getPageTitle, so the adapter must be set on the
            // pager before this call.
            tabs.setupWithViewPager(pager)
        }

        taskAddActivityLauncher = registerStartActivityForResult { result ->
            result.data?.let { intent ->
                val isChanged = intent.getBooleanExtra("EDITED", false)
                // Only a returned intent with EDITED set to true can refresh, and then only when
                // the CHAT_CHANGED flag holds; a result without data does nothing.
                if (isChanged) {
                    if (UpdateEvent.CHAT_CHANGED.chatChanged) {
                        refreshTaskViews()
                    }
                }
            }
        }

        // The dialog's result under its request key also leads to startCwLive, and the listener is
        // bound to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            PrepareCwLiveDialog.requestKey,
            this
        ) { _, _ -> startCwLive() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) button closes this screen with finish.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Cancelling the scope stops all four flow collections that onResume started.
        scope?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Each resume creates a new scope and pairs it with the cancel in onPause, so collectors
        // do not pile up over pause and resume cycles.
        scope = MainScope()
        val s = scope!!

        (updateEventReceiver as UpdateEventService).events
            .onEach {
                // Update events that do not change a chat leave the pages as they are.
                if (it.chatChanged) {
                    refreshTaskViews()
                }
            }
            .launchIn(s)

        (updateRequestEventReceiver as PushNotificationEventService).eventFlow
            .onEach {
                (periodicalUpdater as PeriodicalUpdaterImpl).restart(true)
            }
            .launchIn(s)

        (filePreviewReceiver as FilePreviewEventService).events
            .onEach {
                // Opens the preview at the event's file with a fast fade transition.
                startActivity(
                    FilePreviewActivity.createIntent(
                        context = this@TaskListActivity,
                        firstFileId = it.fileId.toLong(),
                        animation = ActivityTransitionAnimation.FastFade
                    )
                )
            }
            .launchIn(s)

        (liveStartEventReceiver as LiveStartEventService).eventFlow
            .onEach { event ->
                viewModel.run {
                    // TaskListActivityStartCwLive reads cursor as the live id and loading as
                    // videoMuted, so both must be set before the permission request below leads to
                    // startCwLive.
                    cursor = (event as CwLiveStartEvent).liveId
                    loading = event.type == "voice"
                }
                permissionLauncher.launch(requiredPermissions())
            }
            .launchIn(s)

        // Sent on every resume, including returns from other screens.
        viewModel.tracker
            .sendLogMessage("task_list_open")
    }

    override fun onStart() {
        super.onStart()
        (periodicalUpdater as PeriodicalUpdaterImpl).schedule(false, true)
    }

    override fun onStop() {
        // A finishing list leaves the updater that the room below has started again.
        if (!isFinishing) (periodicalUpdater as PeriodicalUpdaterImpl).stop()
        super.onStop()
    }

    private fun startCwLive() {
        // The builder reads the view model's roomId, cursor and loading only when it is invoked.
        supportFragmentManager.notExists("PrepareCwLiveDialog", TaskListActivityStartCwLive(this))
    }

    private fun refreshTaskViews() {
        // The tags TaskListActivity0 and TaskListActivity1 match the ones instantiateItem sets; a
        // page that has not been instantiated gives null and is skipped.
        binding.pager.findViewWithTag<PelnorelTaskListView>("${TAG}0")?.requestRendering()
        binding.pager.findViewWithTag<PelnorelTaskListView>("${TAG}1")?.requestRendering()
    }

    /**
     * Builds exactly two task pages, and instantiateItem returns the page's root view as its key
     * object, which is why isViewFromObject compares the view with that object.
     */
    class TaskViewPagerAdapter(private val context: Context) : PagerAdapter() {
        private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

        override fun getCount() = 2

        override fun getPageTitle(position: Int): CharSequence? {
            // Any position other than 0 or 1 throws.
            return when (position) {
                0 -> context.getString(R.string.task_menu_mine)
                1 -> context.getString(R.string.task_menu_assign_open)
                else -> throw IllegalArgumentException("Invalid position = $position")
            }
        }

        override fun isViewFromObject(view: View, obj: Any) = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return DataBindingUtil.inflate<CwViewTaskListBinding>(inflater, R.layout.cw_view_task_list, container, false)
                .run {
                    taskListView.run {
                        // task type of the page: 3 for the first page, 4 for the second
                        taskType = when (position) {
                            0 -> 3
                            else -> 4
                        }
                        requestRendering()

                        // Only a context that implements the listener, such as TaskListActivity,
                        // gets the task action callbacks.
                        if (this@TaskViewPagerAdapter.context is TaskListAdapter.TaskActionListener) {
                            setOnTaskActionListener(this@TaskViewPagerAdapter.context)
                        }
                    }

                    root.run {
                        // The tag lets refreshTaskViews find this page later.
                        tag = "${TAG}$position"
                        // The view is inflated with attach set to false, so the page is added to
                        // the container here.
                        container.addView(root)
                        root
                    }
                }
        }
    }

    companion object {
        /**
         * Also used as the prefix of the page tags.
         */
        private const val TAG = "TaskListActivity"
    }

}
