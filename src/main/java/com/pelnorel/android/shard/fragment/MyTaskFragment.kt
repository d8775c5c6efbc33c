/*
 * Shows the user's tasks in a three-page tabbed pager and keeps those pages in step with task
 * actions and update events. On view creation it builds the pager, loads tasks once through the
 * view model, renders each list into the page view found by its tag, then starts a second request
 * through invalidateRequest. Between onStart and onStop a MainScope collects update and
 * file-preview events, and onStop cancels that scope. Each page forwards task actions back here
 * through TaskActionListener, and these lead to reloads, navigation or notices. The result
 * launchers are assigned in onViewCreated, so onEditTask and the add-task menu item depend on that
 * having run.
 */
package com.pelnorel.android.shard.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.edit
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.activity.FilePreviewActivity
import com.pelnorel.android.shard.activity.TaskAddActivity
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.adapter.TaskListAdapter
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchFragmentWhenResumed
import com.pelnorel.android.shard.ext.registerStartActivityForResultFragment
import com.pelnorel.android.shard.fragment.internal.ToolbarSettings
import com.pelnorel.android.shard.legacy.databinding.CwViewTaskListBinding
import com.pelnorel.android.shard.legacy.databinding.FragmentMyTaskListBinding
import com.pelnorel.android.shard.syntax.widget.PelnorelTaskListView
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.updater.FilePreviewEventReceiver
import com.pelnorel.android.shard.updater.FilePreviewEventService
import com.pelnorel.android.shard.updater.UpdateEventReceiver
import com.pelnorel.android.shard.updater.UpdateEventService
import com.pelnorel.android.shard.usecase.TaskListUseCase.MyTasks
import com.pelnorel.android.shard.viewmodel.MyTaskViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MyTaskFragment : Hilt_MyTaskFragment(), TaskListAdapter.TaskActionListener {

    companion object {
        /**
         * Prefix for the page view tags: the page at position n is tagged TAG + n, e.g.
         * "MyTaskFragment2" for position 2, and the lookups below search for these tags.
         */
        val TAG: String = MyTaskFragment::class.java.simpleName
    }

    @Inject
    lateinit var updateEventReceiver: UpdateEventReceiver

    @Inject
    lateinit var filePreviewReceiver: FilePreviewEventReceiver

    @Inject
    lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

    @Inject
    lateinit var tracker: Tracker

    /**
     * The getter below throws IllegalStateException when the delegate holds null, so binding may
     * only be read while a view exists.
     */
    private val _binding by dataBinding<FragmentMyTaskListBinding>()
    private val binding: FragmentMyTaskListBinding
        get() = checkNotNull(_binding)
    private val viewModel: MyTaskViewModel by viewModels()
    private lateinit var addNewTaskLauncher: ActivityResultLauncher<Intent>
    private lateinit var editTaskLauncher: ActivityResultLauncher<Intent>
    /**
     * Created in each onStart and cancelled in onStop; it is null before the first start.
     */
    private var scope: CoroutineScope? = null

    /**
     * Supplies plain inflated views rather than fragments, and each page is one task list view.
     */
    class MyTaskViewPagerAdapter(private val context: Context, private val fragment: Fragment) :
        PagerAdapter() {

        private val layoutInflater by lazy {
            LayoutInflater.from(context)
        }

        override fun getCount(): Int {
            // Fixed at three pages, matching the three tags read by the lookup properties and the
            // three titles.
            return 3
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page's root view as its key object, so an identity check
            // is enough here.
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = DataBindingUtil.inflate<CwViewTaskListBinding>(
                layoutInflater,
                R.layout.cw_view_task_list,
                container,
                false
            )

            // Positions 0 and 1 map to themselves and any other position maps to 2.
            val taskType = when (position) {
                0 -> 0
                1 -> 1
                else -> 2
            }

            binding.taskListView.taskType = taskType

            // The listener is set only when the given fragment implements TaskActionListener;
            // MyTaskFragment does, so every page reports back to it.
            if (fragment is TaskListAdapter.TaskActionListener) {
                binding.taskListView.setOnTaskActionListener(fragment)
            }

            // Add tag
            binding.root.tag = TAG + position

            // The page has to be added to the container here, because the pager only attaches what
            // instantiateItem adds.
            container.addView(binding.root)
            return binding.root
        }

        /**
         * Only positions 0 to 2 have titles; any other position throws, and getCount keeps the
         * pager within that range.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> context.getString(R.string.task_menu_open)
                1 -> context.getString(R.string.task_menu_close)
                2 -> context.getString(R.string.task_menu_assign_open)
                else -> throw IllegalArgumentException("Invalid position = $position")
            }
        }
    }

    /**
     * These properties ignore their MyTasks receiver and search the pager by tag; each returns
     * null when that page has not been instantiated.
     */
    private val MyTasks.openTasksView: PelnorelTaskListView?
        get() = binding.myTaskListPager.findViewWithTag(TAG + 0)
    private val MyTasks.doneTasksView: PelnorelTaskListView?
        get() = binding.myTaskListPager.findViewWithTag(TAG + 1)
    private val MyTasks.assignTasksView: PelnorelTaskListView?
        get() = binding.myTaskListPager.findViewWithTag(TAG + 2)

    /**
     * Used for the first load, and it renders only lists that are not empty, so an empty list
     * leaves its page as it was and the badge is not touched.
     */
    private suspend fun onFetchMyTasksSuccess(data: MyTasks) {
        if (data.openTasks.isNotEmpty()) {
            data.openTasksView?.startTaskRendering(data.openTasks)
        }
        if (data.doneTasks.isNotEmpty()) {
            data.doneTasksView?.startTaskRendering(data.doneTasks)
        }
        if (data.assignTasks.isNotEmpty()) {
            data.assignTasksView?.startTaskRendering(data.assignTasks)
        }
    }

    private fun onGetMyTasksFailure(reason: Throwable) {
        // Empty strings replace a null message or a null canonical name, which anonymous and local
        // classes have.
        tracker.reportError(
            className = "MyTaskFragment",
            methodName = "onGetMyTasksFailure",
            errorMessage = reason.message ?: "",
            exceptionClassName = reason::class.java.canonicalName ?: ""
        )
        if (!isDetached) {
            activity?.showNotice(false, R.string.task_info_error)
        }
    }

    /**
     * Renders all three lists even when they are empty, so emptied lists replace stale rows, then
     * asks TopActivity to refresh its badge.
     */
    private suspend fun onGetMyTasksSuccess(data: MyTasks) {
        data.openTasksView?.startTaskRendering(data.openTasks)
        data.doneTasksView?.startTaskRendering(data.doneTasks)
        data.assignTasksView?.startTaskRendering(data.assignTasks)

        (activity as? TopActivity)?.onBadgeUpdate(true)
    }

    /**
     * The request suspends, and the fragment may detach or lose its activity meanwhile, so the
     * result is dropped in that case.
     */
    private suspend fun invalidateRequest() {
        val result = viewModel.getMyTasks()
        if (isDetached || activity == null) return
        result.onSuccess { onGetMyTasksSuccess(it) }
            .onFailure { onGetMyTasksFailure(it) }
    }

    /**
     * There are three outcomes: success with needSync reloads as in the first load, failure shows
     * a notice, and success without sync only refreshes the badge.
     */
    override fun onDeleteFinished(success: Boolean, needSync: Boolean) {
        if (!isDetached && activity != null)
            if (success and needSync) {
                launchFragmentWhenResumed {
                    try {
                        // Same sequence as onViewCreated: a fetch, rendering, then a separate
                        // coroutine for invalidateRequest.
                        val data = viewModel.fetchMyTasks()
                        if (isDetached || activity == null) return@launchFragmentWhenResumed
                        onGetMyTasksSuccess(data)
                        launchFragmentWhenResumed { invalidateRequest() }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        onGetMyTasksFailure(e)
                    }
                }
            } else if (!success) {
                if (!isDetached) activity?.showNotice(false, R.string.delete_failed)
            } else {
                (activity as? TopActivity)?.onBadgeUpdate(true)
            }
    }

    override fun onMoveToRoom(roomId: Long, chatId: String) {
        val currentActivity = activity
        if (!isDetached && currentActivity != null)
            startActivity(
                TimelineActivity.createIntent(
                    currentActivity,
                    roomId,
                    chatId,
                )
            )
    }

    override fun onEditTask(roomId: Long, taskId: String, body: String) {
        val currentActivity = activity
        if (!isDetached && currentActivity != null) {
            // The result comes back to the editTaskLauncher callback registered in onViewCreated,
            // which triggers CHAT_AND_TASK_CHANGED when the "EDITED" extra is true.
            editTaskLauncher.launch(
                TaskAddActivity.createIntent(
                    currentActivity,
                    roomId,
                    taskId,
                    body
                )
            )
        }
    }

    /**
     * A successful open or done reloads every list through getMyTasks, and a failure only shows a
     * notice.
     */
    override fun onOpenFinished(success: Boolean) {
        if (success) {
            launchFragmentWhenResumed {
                invalidateRequest()
            }
        } else {
            if (!isDetached) {
                activity?.showNotice(false, R.string.raise_error)
            }
        }
    }

    override fun onDoneFinished(success: Boolean) {
        if (success) {
            launchFragmentWhenResumed {
                invalidateRequest()
            }
        } else {
            if (!isDetached) {
                activity?.showNotice(false, R.string.raise_error)
            }
        }
    }

    override fun onItemRecycled(element: Task) {
        // taskIds removes duplicates, so each task id is tracked as shown once per view;
        // onDestroyView clears it so a new view tracks again.
        val ids = viewModel.taskIds
        if (!ids.contains(element.taskId)) {
            ids.add(element.taskId)
            viewModel.taskTracker.trackShowTask(element.timestamp)
        }
    }

    override fun onLimitedItemTapped(element: Task) {
        viewModel.taskTracker.trackTappedTask(element.timestamp)

        // Tapping a limited item records the tap and then shows a long Snackbar on the fragment's
        // root view.
        val root = binding.root
        Snackbar.make(
            root,
            root.resources.getText(R.string.message_limitation_jump_alert),
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.taskIds.clear()
    }

    override fun onStart() {
        super.onStart()

        // The flag is true only between onStart and onStop, which removes it.
        viewModel.sharedPrefs.edit {
            putBoolean("IS_OPEN_MY_TASK", true)
        }

        // Each start gets a fresh scope because the previous one was cancelled in onStop; the
        // casts throw ClassCastException if the injected receivers are other implementations.
        scope = MainScope()
        (updateEventReceiver as UpdateEventService).events.onEach {
            // Events are collected while started, but each is handled only once the fragment is
            // resumed.
            launchFragmentWhenResumed { onUpdateEvent(it) }
        }.launchIn(scope!!)
        (filePreviewReceiver as FilePreviewEventService).events.onEach {
            // requireActivity throws when the fragment has no activity; only isDetached is checked
            // before it.
            if (!isDetached) {
                startActivity(
                    FilePreviewActivity.createIntent(
                        requireActivity(),
                        it.fileId.toLong(),
                        animation = ActivityTransitionAnimation.FastFade
                    )
                )
            }
        }.launchIn(scope!!)
    }

    private suspend fun onUpdateEvent(event: UpdateEvent) {
        // A successful result may carry null data, and then nothing is rendered.
        val result = viewModel.updateMyTasks(event)
        if (isDetached || activity == null) return
        result.onSuccess { data -> if (data != null) onGetMyTasksSuccess(data) }
            .onFailure { onGetMyTasksFailure(it) }
    }

    override fun onStop() {
        viewModel.sharedPrefs.edit {
            remove("IS_OPEN_MY_TASK")
        }
        // Cancelling stops both event collectors, so events sent after onStop are not handled by
        // this fragment.
        scope?.cancel()
        super.onStop()
    }

    /**
     * Converts 4dp to pixels with the system display metrics; at a density of 2.0 that gives 8px.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? TopActivity)?.applyToolbarSettings(ToolbarSettings.TASK_LIST)

        // 4dp to px
        binding.taskListTabs.elevation =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4.0f,
                Resources.getSystem().displayMetrics
            )

        val adapter = MyTaskViewPagerAdapter(requireActivity(), this)
        binding.myTaskListPager.adapter = adapter
        // A limit of 3 is at least the page count minus one, so all three pages stay instantiated
        // and the tag lookups can find them.
        binding.myTaskListPager.offscreenPageLimit = 3
        binding.myTaskListPager.currentItem = 0
        // The tabs take their labels from getPageTitle.
        binding.taskListTabs.setupWithViewPager(binding.myTaskListPager)

        // データ取得リクエスト
        launchFragmentWhenResumed {
            // The first load uses fetchMyTasks and then, in a separate coroutine, getMyTasks
            // through invalidateRequest.
            try {
                val data = viewModel.fetchMyTasks()
                if (isDetached || activity == null) return@launchFragmentWhenResumed
                onFetchMyTasksSuccess(data)
                launchFragmentWhenResumed { invalidateRequest() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onGetMyTasksFailure(e)
            }
        }

        // A missing result intent is ignored; when "CREATED" is true a new task triggers the
        // CHAT_CHANGED update.
        addNewTaskLauncher = registerStartActivityForResultFragment {
            val data: Intent = it.data ?: return@registerStartActivityForResultFragment
            val needUpdate = data.getBooleanExtra("CREATED", false)
            if (needUpdate) {
                launchFragmentWhenResumed {
                    onUpdateEvent(UpdateEvent.CHAT_CHANGED)
                }
            }
        }
        editTaskLauncher = registerStartActivityForResultFragment {
            val data: Intent = it.data ?: return@registerStartActivityForResultFragment
            val needUpdate = data.getBooleanExtra("EDITED", false)
            if (needUpdate) {
                launchFragmentWhenResumed {
                    onUpdateEvent(UpdateEvent.CHAT_AND_TASK_CHANGED)
                }
            }
        }

        // メニュー追加
        requireActivity().addMenuProvider(
            object : MenuProvider {
                // Returning false leaves the item to other handlers; when offline the add item
                // shows a notice and does not launch anything.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (isDetached || activity == null) return false

                    if (menuItem.itemId == R.id.action_add_task && !networkAvailabilityChecker.isAvailable) {
                        if (!isDetached) {
                            activity?.showNotice(false, R.string.connection_offline)
                        }
                        return false
                    }

                    return if (menuItem.itemId == R.id.action_add_task) {
                        addNewTaskLauncher.launch(TaskAddActivity.createIntent(requireContext()))
                        true
                    } else {
                        false
                    }
                }

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // The provider is tied to viewLifecycleOwner at RESUMED, so the task menu is
                    // present only while the view is resumed.
                    menuInflater.inflate(R.menu.menu_task_list, menu)
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        // Logs the open event once for each view creation.
        viewModel.tracker.sendLogMessage("my_task_open")
    }
}
