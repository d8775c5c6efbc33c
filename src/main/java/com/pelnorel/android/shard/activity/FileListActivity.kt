/*
 * Shows one chat room's files in a list and keeps the list current while the screen is started.
 * The view model holds the room id, the search query and an isLoading value. The use case supplies
 * either the default list or a query result, and the adapter shows whichever arrived last. Tapping
 * a file opens a preview unless a stored preference forbids downloads. From onStart to onStop a
 * coroutine scope collects push and update events: a deleted room sends the user to the top
 * screen, and file changes are merged into the list under an atomic busy flag.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.adapter.FileListAdapter
import com.pelnorel.android.shard.data.repository.FileRepositoryImpl
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.legacy.databinding.ActivityFileListBinding
import com.pelnorel.android.shard.service.pushnotification.PushNotificationEventService
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.ui.image.FileIconResourceProvider
import com.pelnorel.android.shard.ui.receiver.UpdateRequestEventReceiver
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.updater.PeriodicalUpdater
import com.pelnorel.android.shard.updater.PeriodicalUpdaterImpl
import com.pelnorel.android.shard.updater.UpdateEventReceiver
import com.pelnorel.android.shard.updater.UpdateEventService
import com.pelnorel.android.shard.usecase.FileListUseCaseImpl
import com.pelnorel.android.shard.util.CwDateUtils
import com.pelnorel.android.shard.util.SearchViewUtils
import com.pelnorel.android.shard.viewmodel.FileListViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.appcompat.queryTextChanges
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * ファイル一覧画面
 */
@AndroidEntryPoint
class FileListActivity :
    Hilt_FileListActivity(),
    PeriodicUpdatable {

    private val viewModel: FileListViewModel by viewModels()
    private val binding: ActivityFileListBinding by dataBinding()
    /**
     * Busy flag shared by showDefaultFiles and the file-change handler: each claims it with
     * compareAndSet(false, true) and gives up if it is already held, and every finishing path,
     * failures included, sets it back to false. The search flow neither reads nor sets it.
     */
    private val loading = AtomicBoolean(false)
    /**
     * Created in each onStart and cancelled in onStop, so the event collections run only while the
     * screen is started; the !! in onStart relies on it having just been assigned.
     */
    private var scope: CoroutineScope? = null

    @Inject
    lateinit var fileIconResourceProvider: FileIconResourceProvider
    @Inject
    lateinit var periodicalUpdater: PeriodicalUpdater
    @Inject
    lateinit var updateEventReceiver: UpdateEventReceiver
    @Inject
    lateinit var updateRequestEventReceiver: UpdateRequestEventReceiver
    @Inject
    lateinit var cwDateUtils: CwDateUtils

    /**
     * Lazy, so the adapter is first built in onCreate after super.onCreate, once the injected icon
     * provider and date utils are set. The click handler treats an unset download-prohibition
     * preference as false.
     */
    private val fileListAdapter by lazy {
        FileListAdapter(this, fileIconResourceProvider, cwDateUtils) { file ->
            if (((viewModel.fileListUseCase as FileListUseCaseImpl).fileRepository as FileRepositoryImpl)
                    .sharedPreferences
                    .getBoolean("IS_PROHIBIT_DOWNLOAD_FILE", false)
            ) {
                showNotice(false, R.string.error_download_disable_download_file)
            } else {
                (viewModel.tracker as TrackerImpl)
                    .tdUtils
                    .dispatchDefault(viewModel.roomId, "file_list_tap_file")
                // Passes the current query along with the file id, the room id and the fast-fade
                // transition.
                FilePreviewActivity.createIntent(
                    this,
                    file.id,
                    viewModel.roomId,
                    viewModel.searchQuery.toString(),
                    ActivityTransitionAnimation.FastFade
                ).also {
                    startActivity(it)
                }
            }
        }
    }

    companion object {
        const val TAG = "FileListActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_list)

        // A room id of 0 is treated as no room, so the screen shows an error and returns before
        // binding or loading anything.
        if (viewModel.roomId == 0L) {
            showNotice(false, R.string.raise_error)
            finish()
            return
        }

        binding.viewModel = viewModel
        (periodicalUpdater as PeriodicalUpdaterImpl).interval = viewModel.roomId

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setTitle(R.string.file)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@FileListActivity)
            adapter = fileListAdapter
        }

        // When a query is kept, the default list is skipped here because onCreateOptionsMenu
        // replays that query through the search view instead.
        if (viewModel.searchQuery.isBlank()) {
            launchActivityWhenStarted { showDefaultFiles() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_file_search, menu)
        val searchItem = menu.findItem(R.id.action_file_search) ?: return false
        val searchView = searchItem.actionView as? SearchView ?: return false

        searchView.queryHint = getString(R.string.file_search)

        SearchViewUtils.configureSearchText(searchView)

        // drop(1) discards the first value the flow emits, so only later query changes reach the
        // use case. debounce(200L) then waits for a 200 ms pause, so quickly typing a, ab, abc
        // looks up only abc.
        searchView.queryTextChanges()
            .drop(1)
            .debounce(200L)
            .map { query ->
                viewModel.searchQuery = query
                (viewModel.fileListUseCase as FileListUseCaseImpl)
                    .getQueryFiles(viewModel.roomId, viewModel.searchQuery)
            }
            .onEach { files ->
                fileListAdapter.setFiles(files)
                // isLoading is derived from the result: true when the query matched no file, false
                // otherwise.
                viewModel.isLoading.value = files.isEmpty()
            }
            .retry { e ->
                logger.logWithError(TAG, e)
                // Returning true logs the error and resubscribes the whole chain, so one failed
                // lookup does not end searching.
                true
            }
            .launchIn(lifecycleScope)

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // Both handlers return true so the action view actually expands or collapses.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                (viewModel.tracker as TrackerImpl).sendLog(
                    viewModel.roomId,
                    "file_list_tap_search_expand"
                )
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                (viewModel.tracker as TrackerImpl).sendLog(
                    viewModel.roomId,
                    "file_list_tap_search_collapse"
                )
                // Collapsing restores the default list, which also clears the stored query. It is
                // skipped if another load holds the busy flag.
                launchActivityWhenStarted { showDefaultFiles() }
                return true
            }
        })

        if (viewModel.searchQuery.isNotBlank()) {
            // Restores a kept query: expanding the item and setting the text with submit true
            // feeds it into the search flow launched above.
            searchItem.expandActionView()
            searchView.setQuery(viewModel.searchQuery, true)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow only finishes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // Sends the open log on every resume, so coming back from a preview is logged again.
        super.onResume()
        (viewModel.tracker as TrackerImpl).sendLog(
            viewModel.roomId,
            "file_list_open"
        )
    }

    override fun onStart() {
        super.onStart()
        // A fresh scope on each start, because onStop cancels the previous one and a cancelled
        // scope cannot launch again.
        scope = MainScope()
        (periodicalUpdater as PeriodicalUpdaterImpl).schedule(false, true)

        // Every push event restarts the periodic updater.
        with(updateRequestEventReceiver as PushNotificationEventService) {
            eventFlow
                .onEach {
                    (periodicalUpdater as PeriodicalUpdaterImpl).restart(true)
                }
                .launchIn(scope!!)
        }

        with(updateEventReceiver as UpdateEventService) {
            events
                .onEach { event ->
                    if (event.deleteRoomIdList.isNotEmpty()
                        && event.deleteRoomIdList.contains(viewModel.roomId)
                    ) {
                        showNotice(false, R.string.groupchat_auto_leave)
                        TopActivity.createIntent(this@FileListActivity)
                            .also { startActivity(it) }
                        finish()
                    } else if (event.fileChanged) {
                        // A file change is dropped when another load holds the flag; the launched
                        // block releases it.
                        if (loading.compareAndSet(false, true)) {
                            // Copies this event's data before launching, so the block works on
                            // this event and not on a later one.
                            val updateFileMap = event.updateFileMap
                            val deleteFileIdSet = event.deleteFileIdSet
                            launchActivityWhenStarted {
                                // Updates take precedence: when the map has entries, deletions
                                // also go through updateFileList. Deletions alone use
                                // removeFromFileList, and an event with neither only releases the
                                // flag.
                                if (updateFileMap.isNotEmpty()) {
                                    updateFileList(updateFileMap, deleteFileIdSet)
                                } else if (deleteFileIdSet.isNotEmpty()) {
                                    removeFromFileList(deleteFileIdSet)
                                } else {
                                    loading.set(false)
                                }
                            }
                        }
                    }
                }
                .launchIn(scope!!)
        }
    }

    override fun onStop() {
        // Cancelling the scope ends both event collections launched in onStart.
        scope?.cancel()
        // A finishing list leaves the updater that the room below has started again.
        if (!isFinishing) (periodicalUpdater as PeriodicalUpdaterImpl).stop()
        super.onStop()
    }

    /**
     * The periodic update callback stops the updater and does not reload the list.
     */
    override fun update() {
        (periodicalUpdater as PeriodicalUpdaterImpl).stop()
    }

    private suspend fun showDefaultFiles() {
        // Returns at once when a change load holds the flag, so this request is dropped rather
        // than queued.
        if (loading.compareAndSet(false, true).not()) {
            return
        }

        try {
            with(viewModel) {
                // Clears the query first, so the view model matches the default list being shown.
                searchQuery = ""
                val files = (viewModel.fileListUseCase as FileListUseCaseImpl)
                    .getDefaultFiles(viewModel.roomId)
                fileListAdapter.setFiles(files)
                isLoading.value = files.isEmpty()
            }

            loading.set(false)
        } catch (e: Throwable) {
            // Catching Throwable also catches cancellation, so the flag is released even when the
            // launched block is cancelled. Without this, every later load would be refused.
            logger.logWithError(TAG, e)
            loading.set(false)
        }
    }

    private suspend fun updateFileList(
        updateFileMap: ArrayMap<String, CwFile>,
        deleteFileIdSet: Set<String>
    ) {
        try {
            // The view model builds the list to show from the update map and the deleted ids.
            val files = viewModel.getUpdateFiles(updateFileMap, deleteFileIdSet)
            fileListAdapter.setFiles(files)
            viewModel.isLoading.value = files.isEmpty()

            loading.set(false)
        } catch (e: Throwable) {
            logger.logWithError(TAG, e)
            loading.set(false)
        }
    }

    private suspend fun removeFromFileList(
        deleteFileIdSet: Set<String>
    ) {
        try {
            // Same steps as updateFileList but given only deleted ids, and the flag is released
            // whether the load succeeds or fails.
            val files = viewModel.getRemovedFiles(deleteFileIdSet)
            fileListAdapter.setFiles(files)
            viewModel.isLoading.value = files.isEmpty()

            loading.set(false)
        } catch (e: Throwable) {
            logger.logWithError(TAG, e)
            loading.set(false)
        }
    }
}
