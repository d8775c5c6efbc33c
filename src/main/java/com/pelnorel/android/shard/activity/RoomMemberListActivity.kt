/*
 * Shows a room's members in a searchable list and lets admins open a member editor. Once the
 * activity is started, onCreate loads the room through the view model's use case and finishes with
 * a notice if the room comes back as Room.EMPTY; otherwise it builds the adapter and fills it. The
 * options menu feeds the search view's text changes into getMatchMembers. Both that pipeline and
 * searchMembers replace the adapter's contents and switch the empty view. Returning from the edit
 * screen refetches members, reruns the saved query and rechecks whether the edit item should show.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.UserMemberListItem
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.adapter.RoomMemberListAdapter
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomMemberListBinding
import com.pelnorel.android.shard.legacy.databinding.RoomMemberListItemBinding
import com.pelnorel.android.shard.util.SearchViewUtils
import com.pelnorel.android.shard.viewmodel.RoomMemberListViewModel
import jp.ecstudio.chatworkandroid.R
import com.pelnorel.android.shard.ext.dataBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import ru.ldralighieri.corbind.appcompat.queryTextChanges
import javax.inject.Inject

class RoomMemberListActivity : Hilt_RoomMemberListActivity() {
    private val binding: ActivityRoomMemberListBinding by dataBinding()
    private val viewModel by viewModels<RoomMemberListViewModel>()

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var userService: UserService

    lateinit var roomMemberListAdapter: RoomMemberListAdapter

    /**
     * Null until onCreateOptionsMenu finds the edit item; kept so onMemberEditFinish can update
     * its visibility after an edit.
     */
    private var editMenuItem: MenuItem? = null

    /**
     * Registered in onCreate; its callback reloads the list when the edit screen returns.
     */
    private lateinit var memberEditLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_member_list)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.member)
            setDisplayHomeAsUpEnabled(true)
        }

        memberEditLauncher = registerStartActivityForResult {
            onMemberEditFinish()
        }

        // roomMemberListAdapter is lateinit and is only assigned inside initializeContactList
        // here, so this block must run before any search result reaches the adapter.
        launchActivityWhenStarted {
            viewModel.roomMemberListUseCase.initialize(viewModel.roomId)
            // Room.EMPTY after initialize means the room could not be loaded, so the screen closes
            // without building the list.
            if (viewModel.roomMemberListUseCase.room == Room.EMPTY) {
                this@RoomMemberListActivity.showNotice(false, R.string.chat_information_failed_obtain)
                finish()
                return@launchActivityWhenStarted
            }
            initializeContactList()

            binding.roomMemberListRecyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@RoomMemberListActivity)
                adapter = roomMemberListAdapter
            }
            // A non-blank query kept in the view model, for example after rotation, is searched
            // again so the list shows filtered results instead of every member.
            viewModel.query.takeIf { it.isNotBlank() }?.let {
                searchMembers(it)
            }

            // Only the image and text of the empty view are set here; updateEmptyState decides
            // when it is visible.
            binding.emptyContactBinding.apply {
                emptyImage.setImageResource(R.drawable.empty_search_contact)
                emptyMessage.text = getString(R.string.contact_error_search_user_not_found)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_member_search, menu)
        // The edit item is visible only to room admins; if it is missing, returning false means
        // the menu is not shown.
        menu.findItem(R.id.action_open_member_edit)?.apply {
            val useCase = viewModel.roomMemberListUseCase
            isVisible = useCase.roomService.isCurrentUserAdmin(useCase.room)
            editMenuItem = this
        } ?: return false

        // A missing or non-SearchView action view also makes the menu fail with false.
        val searchView = menu.findItem(R.id.action_room_member_search)?.actionView as? SearchView ?: return false
        searchView.apply {
            SearchViewUtils.configureSearchText(this)
            queryHint = getString(R.string.member_search)
            isFocusable = true
            // These IME flags stop the keyboard from switching to the full-screen extract editor,
            // for example in landscape.
            imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
            SearchViewUtils.disableActionMode(this)
            // Reopens the search view expanded with the saved query, so the field matches the
            // filtered list.
            if (viewModel.query.isNotBlank()) {
                isIconified = false
                setQuery(viewModel.query, true)
            }

            // debounce waits for 200 ms without typing, so typing "al" then "ali" quickly searches
            // only "ali". flatMapLatest cancels an unfinished match when a newer query arrives.
            // Operators above flowOn run on the injected dispatcher, and onEach runs in
            // lifecycleScope's context.
            queryTextChanges()
                // Skip the current query emitted on subscription
                .drop(1)
                .debounce(200)
                .flatMapLatest { query ->
                    viewModel.query = query.toString().trim()
                    // The trimmed text is saved for later reruns, while getMatchMembers receives
                    // the untrimmed query.
                    viewModel.roomMemberListUseCase.getMatchMembers(query)
                }
                .flowOn(dispatcher)
                .onEach {
                    // Clearing before adding replaces the list instead of appending to the
                    // previous results.
                    roomMemberListAdapter.members.clear()
                    roomMemberListAdapter.addMembers(it)
                    updateEmptyState(it)
                }
                .retry { e ->
                    logger.logWithError(TAG, e, true)
                    // Returning true resubscribes after every error, so search keeps working; each
                    // failure is logged and a notice is shown, and drop(1) again skips the current
                    // text.
                    this@RoomMemberListActivity.showNotice(false, R.string.raise_error)
                    true
                }
                .launchIn(lifecycleScope)

            setOnSearchClickListener {
                viewModel.dispatchSearchViewClickEvent()
            }
        }
        // Both early returns above skip this call; reaching here means both menu items were found.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> finish()
            item.itemId == R.id.action_open_member_edit -> {
                // The room id goes in the "ROOM_ID" extra, and the result is handled by
                // onMemberEditFinish.
                viewModel.tracker.tdUtils.trackEvent(viewModel.roomId, "member_list_menu_tap_edit_member")
                memberEditLauncher.launch(
                    Intent(this, RoomMemberEditActivity::class.java).apply { putExtra("ROOM_ID", viewModel.roomId) }
                )
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from the profile and edit screens.
        viewModel.tracker.tdUtils.trackEvent(viewModel.roomId, "member_list_open")
    }

    /**
     * After an edit, members are fetched again, the current query is rerun, and admin status is
     * checked again, because the edit may have changed it.
     */
    private fun onMemberEditFinish() {
        launchActivityWhenStarted {
            viewModel.roomMemberListUseCase.fetchMembers()
            searchMembers(viewModel.query)
            editMenuItem?.isVisible = viewModel.roomMemberListUseCase.roomService.isCurrentUserAdmin(viewModel.roomMemberListUseCase.room)
        }
    }

    /**
     * Member taps open the profile with a shared-element transition of the avatar named
     * "profile_icon". The tapped view must carry a RoomMemberListItemBinding, or the click throws
     * IllegalStateException.
     */
    private suspend fun initializeContactList() {
        roomMemberListAdapter = RoomMemberListAdapter(
            context = this,
            onMemberClick = { view, roomMember ->
                viewModel.tracker.tdUtils.trackEvent(viewModel.roomId, "member_list_tap_member")
                val user = roomMember.user
                val intent = ContactProfileActivity.newIntent(
                    context = this@RoomMemberListActivity,
                    userName = "",
                    userId = user.userId,
                    avatarUrl = user.avatarUrl,
                    source = "room_member_list"
                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                val binding = DataBindingUtil.findBinding<RoomMemberListItemBinding>(view)
                    ?: throw IllegalStateException("Can not binding: RoomMemberListItemBinding")
                startActivity(
                    intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this@RoomMemberListActivity, binding.avatar, "profile_icon").toBundle()
                )
            },
            userService = userService
        )
        viewModel.roomMemberListUseCase.fetchMembers()
        // Clears before adding so that calling this again does not duplicate members.
        roomMemberListAdapter.members.clear()
        roomMemberListAdapter.addMembers(viewModel.roomMemberListUseCase.members)
    }

    /**
     * Runs a single search for the given word. Unlike the menu pipeline, errors are only logged
     * here, with no notice and no retry.
     */
    private fun searchMembers(word: CharSequence) = viewModel.roomMemberListUseCase.getMatchMembers(word)
        .flowOn(dispatcher)
        .onEach {
            roomMemberListAdapter.members.clear()
            roomMemberListAdapter.addMembers(it)
            updateEmptyState(it)
        }
        .catch { e -> logger.logWithError(TAG, e, true) }
        .launchIn(lifecycleScope)

    /**
     * The two views are switched in opposite ways, so an empty result shows only the empty view
     * and anything else shows only the list.
     */
    private fun updateEmptyState(members: List<UserMemberListItem>) {
        binding.emptyContactBinding.root.visibility = if (members.isEmpty()) View.VISIBLE else View.GONE
        binding.roomMemberListRecyclerView.visibility = if (members.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private const val TAG = "RoomMemberListActivity"
    }
}
