/*
 * Lets a user edit a room's member list. It loads members through the view model's use case into a
 * RecyclerView adapter, filters them from the toolbar search box, offers authority choices for one
 * member in a dialog, and saves through the view model. onCreate wires everything inside
 * launchActivityWhenStarted and initializes the use case with the room id before the list is
 * filled. onCreateOptionsMenu attaches a search flow that resubmits results to the same adapter.
 * Both the back callback and the home arrow check viewModel.isSaving to choose between a discard
 * dialog and finishing, and a successful save returns RESULT_OK.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogActionClickListener
import java.util.concurrent.atomic.AtomicInteger
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.core.ext.throttleFirst
import com.pelnorel.android.domain.model.Authority
import com.pelnorel.android.domain.model.Member
import com.pelnorel.android.domain.service.member.MemberService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.adapter.RoomMemberEditAdapter
import com.pelnorel.android.shard.error.RoomMemberEditException
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomMemberEditBinding
import com.pelnorel.android.shard.usecase.RoomMemberEditUseCaseImpl
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.util.SearchViewUtils
import com.pelnorel.android.shard.view.keyboard.KeyboardVisibilityEventNotifier
import com.pelnorel.android.shard.viewmodel.RoomMemberEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.CommonUtils
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.appcompat.queryTextChanges
import ru.ldralighieri.corbind.view.clicks
import com.pelnorel.android.shard.ext.dataBinding

@AndroidEntryPoint
class RoomMemberEditActivity : Hilt_RoomMemberEditActivity() {
    private val binding: ActivityRoomMemberEditBinding by dataBinding()

    internal val viewModel by viewModels<RoomMemberEditViewModel>()

    /**
     * The adapter is built lazily, so it is first created inside initializeUserList, after
     * super.onCreate has let Hilt fill memberService; reading it earlier would hit an
     * uninitialized lateinit. Both tap callbacks log a different tracker event depending on
     * viewModel.isSearching, and only the group-member tap opens the invite screen for the room.
     */
    internal val adapter by lazy {
        RoomMemberEditAdapter(
            context = this,
            memberService = memberService,
            onAdminClick = ::showMemberActions,
            onTapGroupMember = {
                with (viewModel) {
                    if (isSearching) {
                        tracker.sendLogMessageSafe("room_member_add_search_tap_invite_link")
                    } else {
                        tracker.sendLogMessageSafe("room_member_add_tap_invite_link")
                    }
                    startActivity(RoomInviteActivity.createIntent(this@RoomMemberEditActivity, roomId))
                }
            },
            onTapContact = {
                with (viewModel) {
                    if (isSearching) {
                        tracker.sendLogMessageSafe("room_member_add_search_view_invite_link")
                    } else {
                        tracker.sendLogMessageSafe("room_member_add_view_invite_link")
                    }
                }
            },
        )
    }

    @Inject
    lateinit var memberService: MemberService

    @Inject
    lateinit var keyboardVisibilityEventNotifier: KeyboardVisibilityEventNotifier

    /**
     * Builds the authority choice dialog for one member. The first three rows are fixed, so
     * indices 0, 1 and 2 line up with the when branches below. A fourth delete row is appended
     * only when the member holds an authority other than NONE and is not the current account, so
     * index 3 can be picked only in that case.
     */
    private fun showMemberActions(member: Member) {
        val actions = mutableListOf<String>(
            getString(R.string.admin),
            getString(R.string.member),
            getString(R.string.readonly)
        )

        val authority = (viewModel.roomMemberEditUseCase as RoomMemberEditUseCaseImpl).authorities[member.accountId] ?: Authority.NONE

        if (authority != Authority.NONE && viewModel.multiAccountUseCase.getCurrentAccountId() != member.accountId) {
            actions.add(getString(R.string.delete_member_message_mobile))
        }

        // Stays -1 until the user taps a row, because the preselected row does not call the choice
        // listener.
        var selectedIndex = -1
        val currentAuthority = (viewModel.roomMemberEditUseCase as RoomMemberEditUseCaseImpl).authorities[member.accountId] ?: Authority.NONE

        // The preselected row is the authority value minus one, so an authority whose value is 1
        // checks row 0 and a value of 3 checks row 2.
        val builder = AlertDialog.Builder(this)
            .setTitle(getString(R.string.permission_settings_message))
            .setNegativeButton(R.string.cancel, null)
            .setSingleChoiceItems(actions.toTypedArray(), currentAuthority.value.dec().toInt()) { _, which ->
                selectedIndex = which
            }
            .setPositiveButton(getString(R.string.done)) { dialog, _ ->
                // The picked row is applied to the use case's authorities and to the row.
                DialogActionClickListener(AtomicInteger(selectedIndex), this, member, 1).onClick(dialog, selectedIndex)
                when (selectedIndex) {
                    0 -> {
                        // change role to admin
                    }
                    1 -> {
                        // change role to member
                    }
                    2 -> {
                        // change role to readonly
                    }
                    3 -> {
                        // delete member
                    }
                }
            }

        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_member_edit)
        viewModel.tracker.sendLogMessageSafe("room_member_edit_view")

        // Reading the delegated binding and viewModel properties makes their delegates create them
        // here, before the launched block uses them.
        binding
        viewModel

        // The use case is initialized with the room id before anything else; if it then reports no
        // members, the user sees a failure notice and the screen closes.
        launchActivityWhenStarted {
            with (viewModel) {
                (roomMemberEditUseCase as RoomMemberEditUseCaseImpl).run {
                    initialize(viewModel.roomId)
                }

                if (hasNoMembers) {
                    showNotice(false, R.string.chat_information_failed_obtain)
                    finish()
                }
            }

            setSupportActionBar(binding.toolbar)
            supportActionBar?.run {
                setTitle(R.string.chatroom_edit_member)
                setDisplayHomeAsUpEnabled(true)
            }

            initializeUserList()

            // Removes the list's bottom margin while the keyboard is open. For any other event it
            // restores the margin that CommonUtils.dimensionToPixels computes from 48.0f.
            keyboardVisibilityEventNotifier.setListener { event ->
                val layoutParams = binding.memberEditRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = when (event) {
                    KeyboardVisibilityEventNotifier.Event.Opened -> 0
                    else -> CommonUtils.dimensionToPixels(48.0f, 1)
                }
                binding.memberEditRecyclerView.layoutParams = layoutParams
            }

            // throttleFirst(200L) keeps only the first click in each 200 ms window, so a double
            // tap starts one save.
            binding.memberEditApply
                .clicks()
                .throttleFirst(200L)
                .onEach {
                    launchActivityWhenStarted {
                        viewModel.tracker.sendLogMessageSafe("room_member_edit_tap_save")

                        try {
                            // notExists checks the fragment tag first, so repeated saves never
                            // stack a second progress dialog.
                            supportFragmentManager.notExists("CwProgressDialog") { tag ->
                                val dialog = CwProgressDialog.newInstance(
                                    getString(R.string.chat_editing),
                                    false
                                )
                                beginTransaction().add(dialog, tag).commit()
                            }

                            val result = viewModel.updateRoomMember()
                            val error = result.exceptionOrNull()

                            // The progress dialog is dismissed before the result is inspected, so
                            // it closes on both success and error.
                            CwProgressDialog.dismiss(supportFragmentManager)

                            // Any failure keeps the screen open; a RoomMemberEditException whose
                            // ordinal is neither 0 nor 1 shows no notice at all.
                            if (error != null) {
                                if (error is RoomMemberEditException) {
                                    // reason ordinal 0: offline, 1: no admin left
                                    when (error.errorCode.ordinal) {
                                        0 -> showNotice(false, R.string.connection_offline)
                                        1 -> showNotice(false, R.string.chatroom_no_admin)
                                    }
                                } else {
                                    showNotice(false, R.string.raise_error)
                                }
                                return@launchActivityWhenStarted
                            }

                            // Only a successful update reaches this point. It logs, shows a
                            // notice, sets RESULT_OK for the caller and closes.
                            viewModel.tracker.sendLogMessageSafe("room_member_edit_group_chat")
                            showNotice(false, R.string.chatroom_updated)
                            setResult(RESULT_OK)
                            finish()
                        } catch (e: Throwable) {
                            logger.logWithError(TAG, e, true)
                            showNotice(false, R.string.raise_error)
                            CwProgressDialog.dismiss(supportFragmentManager)
                        }
                    }
                }
                .launchIn(lifecycleScope)

            // While viewModel.isSaving is true, back shows a single discard confirmation,
            // tag-checked like the progress dialog, instead of finishing.
            onBackPressedDispatcher.addCallback {
                if (viewModel.isSaving) {
                    supportFragmentManager.notExists("DiscardConfirmDialog") { tag ->
                        DiscardConfirmDialog.newInstance().show(this, tag)
                    }
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Configures the RecyclerView, then asks the view model for members; an empty result shows the
     * non-search empty view. A failure while loading is only logged and leaves the views as they
     * were.
     */
    private suspend fun initializeUserList() {
        with(binding) {
            memberEditRecyclerView.setHasFixedSize(true)
            memberEditRecyclerView.adapter = adapter
            memberEditRecyclerView.layoutManager = LinearLayoutManager(this@RoomMemberEditActivity)
            memberEditRecyclerView.itemAnimator = null
        }

        runCatching {
            val members = viewModel.members()
            adapter.submitList(members)
            if (members.isEmpty()) {
                showEmptyView(isSearching = false)
            } else {
                showMemberList()
            }
        }.onFailure {
            logger.e(TAG, it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_room_member_edit, menu)
        val searchItem = menu.findItem(R.id.action_room_member_edit_search)
        (searchItem?.actionView as? SearchView)?.let { searchView ->
            with(searchView) {
                queryHint = this@RoomMemberEditActivity.getString(R.string.member_search)
                // These IME flags keep the keyboard from switching to a fullscreen extract editor.
                imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
                SearchViewUtils.disableActionMode(this)
                SearchViewUtils.configureSearchText(this)

                // The query pipeline skips the value emitted on subscription, waits for 200 ms of
                // quiet, trims the text and drops repeats, so typing "ab" and then "ab " runs one
                // search. A non-blank query sets isSearching before the use case search runs.
                queryTextChanges()
                    .drop(1) // Remove initial value
                    .debounce(200L)
                    .map { it.trim() }
                    .distinctUntilChanged()
                    .map {
                        val query = it.toString()
                        viewModel.isSearching = query.isNotBlank()
                        (viewModel.roomMemberEditUseCase as RoomMemberEditUseCaseImpl).search(query)
                    }
                    .onEach { members ->
                        adapter.submitList(members)
                        // The empty view is shown only when it is currently hidden. It uses the
                        // search-style art when the room has members, so a filter with no match
                        // shows the search variant.
                        if (members.isEmpty() && binding.memberEditEmptyViewGroup.visibility == View.GONE) {
                            showEmptyView(!viewModel.hasNoMembers)
                            return@onEach
                        }
                        if (members.isNotEmpty()) {
                            showMemberList()
                        }
                    }
                    .launchIn(lifecycleScope)

                setOnSearchClickListener {
                    viewModel.tracker.sendLogMessageSafe("room_member_add_search_tap_invite_link")
                }
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The home arrow follows the same rule as the back callback and reports the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (viewModel.isSaving) {
                    supportFragmentManager.notExists("DiscardConfirmDialog") { tag ->
                        DiscardConfirmDialog.newInstance().show(this, tag)
                    }
                } else {
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Logged on every resume, unlike the view event in onCreate, which is logged once per
     * creation.
     */
    override fun onResume() {
        super.onResume()
        viewModel.tracker.sendLogMessageSafe("room_member_edit_open")
    }


    private fun showMemberList() {
        binding.memberEditRecyclerView.visibility = View.VISIBLE
        binding.memberEditEmptyViewGroup.visibility = View.GONE
    }

    /**
     * Picks the search or plain image and text as a pair and logs a tracker event each time it is
     * shown. It also rebinds the invite button to open the invite screen for the current room.
     */
    private fun showEmptyView(isSearching: Boolean) {
        val imageId = if (isSearching) R.drawable.empty_search_contact else R.drawable.empty_contact
        val textId = if (isSearching) R.string.empty_search_contact else R.string.empty_contact_list

        viewModel.tracker.sendLogMessageSafe("room_member_add_search_empty_view_invite_link")

        with(binding.emptyView) {
            emptyImage.setImageResource(imageId)
            emptyMessage.setText(textId)
            scrollView.setScrollContainer(false)
        }

        binding.memberEditEmptyViewGroup.visibility = View.VISIBLE
        binding.memberEditRecyclerView.visibility = View.GONE

        binding.emptyView.addMembersDifferentWay.addMembersDifferentWayInviteButton.setOnClickListener {
            startActivity(RoomInviteActivity.createIntent(this, viewModel.roomId))
        }
    }

    companion object {
        /**
         * Tag passed to the logger for both load and save failures.
         */
        private const val TAG = "RoomMemberEditActivity"
    }
}
