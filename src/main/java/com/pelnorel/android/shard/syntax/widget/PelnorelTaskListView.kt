/*
 * Shows a room's tasks in a list, with a progress view and an empty view; once loading ends, only
 * one of the three is visible. The view must be created with an AppCompatActivity, whose scope
 * holds the shared TaskListViewModel. A caller sets taskType, may attach an action listener, then
 * calls requestRendering. That loads tasks for the view model's room in the view's coroutine scope
 * and hands them to startTaskRendering. startTaskRendering fetches user information, sorts the
 * tasks by taskType and fills the adapter, or falls back to the empty state.
 */
package com.pelnorel.android.shard.syntax.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.service.task.TaskService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.repository.datasource.task.TaskDataSource
import com.pelnorel.android.shard.adapter.TaskListAdapter
import com.pelnorel.android.shard.application.datetime.DateTimeFormatterProvider
import com.pelnorel.android.shard.ext.viewScope
import com.pelnorel.android.shard.legacy.databinding.ViewTaskListBinding
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.TaskListUseCaseImpl
import com.pelnorel.android.shard.data.repository.TaskRepositoryImpl
import com.pelnorel.android.shard.viewmodel.TaskListViewModel
import com.pelnorel.android.shard.viewmodel.TaskSorter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PelnorelTaskListView(
    context: Context,
    attrs: AttributeSet?,
) : Hilt_PelnorelTaskListView(context, attrs, 0) {
    /**
     * These fields are read in init to build the adapter, so they must already be set when init
     * runs.
     */
    @Inject lateinit var taskService: TaskService
    @Inject lateinit var viewModelFactory: TaskListViewModel.Factory
    @Inject lateinit var taskSorter: TaskSorter
    @Inject lateinit var dateTimeFormatterProvider: DateTimeFormatterProvider
    @Inject lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var logger: Logger
    @Inject lateinit var localeProvider: LocaleProvider

    /**
     * Chooses the data and the order: 3 loads the user's own tasks, 1 sorts descending, and any
     * other value sorts ascending. It is -1 until a caller sets it.
     */
    var taskType = -1
        set(value) {
            field = value
            binding.emptyView.emptyMessage.setText(R.string.task_nothing)
        }

    private val activity: AppCompatActivity
    private val binding: ViewTaskListBinding

    /**
     * Created on first use and scoped to the activity, so views in the same activity share one
     * TaskListViewModel. It is not touched in init.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity, TaskListViewModel.provideFactory(viewModelFactory, 0L))
            .get(TaskListViewModel::class)
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The activity is needed for the view model scope and the adapter, so any other context
        // fails construction.
        if (context is AppCompatActivity) {
            activity = context
        } else {
            throw IllegalArgumentException("Context is must be AppCompatActivity")
        }
        binding = DataBindingUtil.inflate<ViewTaskListBinding>(
            layoutInflater,
            R.layout.view_task_list,
            this,
            true
        )!!
        // Starts in the loading state: the progress view shows until startTaskRendering picks the
        // list or the empty view.
        binding.progressView.root.setVisibility(View.VISIBLE)
        binding.emptyView.root.setVisibility(View.GONE)

        val recyclerView = binding.recyclerView
        recyclerView.setVisibility(View.GONE)
        recyclerView.setAdapter(
            TaskListAdapter(
                activity,
                taskService,
                dateTimeFormatterProvider,
                networkAvailabilityChecker,
                tracker,
                logger,
                localeProvider,
            )
        )
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.setLayoutManager(layoutManager)

        binding.emptyView.emptyImage.setImageResource(R.drawable.empty_task)
        binding.emptyView.emptyMessage.setText(R.string.task_nothing)
    }

    fun requestRendering() {
        viewScope.launch {
            runCatching {
                // task type 3 requests the user's own tasks, any other type the assigned ones
                val type = if (taskType == 3) {
                    TaskDataSource.Type.MINE
                } else {
                    TaskDataSource.Type.ASSIGN
                }
                // Reaches the repository by casting to the concrete use case and repository types.
                // If either cast fails, runCatching sends the error to the logger and the views
                // stay as they were.
                val tasks = ((viewModel.useCase as TaskListUseCaseImpl).taskRepository as TaskRepositoryImpl)
                    .getTasksByRoomId(viewModel.roomId, type)
                startTaskRendering(tasks)
            }.onFailure {
                logger.logWithError("PelnorelTaskListView", it, true)
            }
        }
    }

    fun showEmptyState() {
        binding.progressView.root.setVisibility(View.GONE)
        binding.emptyView.root.setVisibility(View.VISIBLE)
        binding.recyclerView.setVisibility(View.GONE)
    }

    suspend fun startTaskRendering(tasks: List<Task>) {
        // An empty list skips the user-information fetch and goes straight to the empty state.
        if (tasks.isEmpty()) {
            showEmptyState()
            return
        }
        // fetchUserInformation returns a Result. Only on success is the list filled; on failure
        // the method shows the empty state, reports to the tracker, shows a notice and logs.
        viewModel.fetchUserInformation(tasks).fold(
            onSuccess = {
                val sortedTasks = if (taskType == 1) {
                    taskSorter.sortDescending(tasks)
                } else {
                    taskSorter.sortAscending(tasks)
                }
                val adapter = binding.recyclerView.adapter
                val items = viewModel.getListItems(sortedTasks)
                when (adapter) {
                    is TaskListAdapter -> {
                        // Replaces the whole item list in place and redraws every row, because no
                        // diff is computed.
                        adapter.items.clear()
                        adapter.items.addAll(items)
                        adapter.notifyDataSetChanged()
                    }
                    else -> {
                        // Used when the list holds no TaskListAdapter: builds one as init does,
                        // fills it and swaps it in. Passing true removes and recycles the current
                        // views.
                        val newAdapter = TaskListAdapter(
                            activity,
                            taskService,
                            dateTimeFormatterProvider,
                            networkAvailabilityChecker,
                            tracker,
                            logger,
                            localeProvider,
                        )
                        newAdapter.items.clear()
                        newAdapter.items.addAll(items)
                        newAdapter.notifyDataSetChanged()
                        binding.recyclerView.swapAdapter(newAdapter, true)
                    }
                }

                binding.progressView.root.setVisibility(View.GONE)
                binding.emptyView.root.setVisibility(View.GONE)
                binding.recyclerView.setVisibility(View.VISIBLE)
            },
            onFailure = {
                showEmptyState()
                tracker.reportError(
                    className = "PelnorelTaskListView",
                    methodName = "startTaskRendering",
                    exceptionClassName = it::class.java.canonicalName ?: "",
                    errorMessage = it.message ?: "",
                )
                context.showNotice(false, R.string.task_info_error)
                logger.logWithError("PelnorelTaskListView", it, true)
            },
        )
    }

    fun setOnTaskActionListener(listener: TaskListAdapter.TaskActionListener) {
        // Only a TaskListAdapter takes the listener. displayMode copies taskType at this moment,
        // so a later taskType change reaches the adapter only if this is called again.
        val adapter = binding.recyclerView.adapter
        when (adapter) {
            is TaskListAdapter -> {
                adapter.actionListener = listener
                adapter.displayMode = taskType
            }
            else -> {
                // do nothing
            }
        }
    }

    companion object
}
