/*
 * Shows the mentionable members of a chat room and passes the user's choice on to the timeline
 * input that owns it. onViewCreated wires three paths. Tapping the search area opens a
 * MentionMemberSelectDialog that calls back into insertMentions. The embedded guide view writes an
 * account flag when dismissed and then hides itself. Once started, the room is initialized, the
 * adapter is built from the view model's contact items, and only then is the adapter attached to
 * the recycler view, so the adapter field is set before it is read. Row taps and dialog results
 * all go out through clickListener.
 */
package com.pelnorel.android.shard.fragment

import android.content.ContentValues
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.domain.directchat.CloseMentionGuideMessageUseCaseImpl
import com.pelnorel.android.domain.model.ToAllMemberListItem
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.model.UserMemberListItem
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.timeline.input.TimelineInputUiAction
import com.pelnorel.android.feature.timeline.mentionlist.DirectChatMentionGuideView
import com.pelnorel.android.shard.adapter.MentionMembersAdapter
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.domain.service.user.UserServiceImpl
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchFragmentWhenStarted
import com.pelnorel.android.shard.fragment.dialog.MentionMemberSelectDialog
import com.pelnorel.android.shard.legacy.databinding.FragmentMentionMembersBinding
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.view.TimelineInputView
import com.pelnorel.android.shard.viewmodel.MentionMembersViewModel
import com.pelnorel.android.tracker.generated.MentionMemberTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

@AndroidEntryPoint
class MentionMembersFragment : Hilt_MentionMembersFragment(),
        MentionMemberSelectDialog.OnMentionMemberSelectClickListener {

    companion object {
        const val TAG = "MentionMembersFragment"
    }

    interface OnMentionMembersClickListener {
        /**
         * The defaults let a room-wide mention pass only toAll = true, with userId 0 and an empty
         * name.
         */
        fun insertMention(userId: Long = 0L, viewName: String = "", toAll: Boolean = false)
    }

    private val _binding: FragmentMentionMembersBinding? by dataBinding()
    /**
     * Throws IllegalStateException if read while the delegate holds no binding.
     */
    private val binding: FragmentMentionMembersBinding
        get() = checkNotNull(_binding)
    private val viewModel: MentionMembersViewModel by viewModels()

    /**
     * Lazy because trackingService is a lateinit injected field, so the tracker must not be built
     * before injection has run.
     */
    private val _mentionMemberTracker by lazy { MentionMemberTracker(trackingService) }

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Assigned only by initializeContactList; the recycler view reads it only after that call has
     * run.
     */
    private lateinit var adapter: MentionMembersAdapter
    /**
     * While null, row taps and dialog results are silently dropped.
     */
    var clickListener: OnMentionMembersClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        binding.mentionMembersSearchArea.clicks()
                .onEach {
                    // The block creates and adds the dialog under the given tag. It runs with the
                    // fragment manager as receiver, which is why beginTransaction is called
                    // unqualified.
                    requireActivity().supportFragmentManager.notExists(MentionMemberSelectDialog.TAG) { tag ->
                        val roomId = viewModel.getRoomId()
                        (viewModel.tracker as TrackerImpl).tdUtils.trackActionWithRoom("timeline_tap_keyboard_searchbar", roomId, null)
                        val dialogRoomId = viewModel.getRoomId()
                        val isExternal = viewModel.isExternal()
                        MentionMemberSelectDialog().apply {
                            // Inside apply this is the new dialog's own arguments, which a freshly
                            // built dialog does not have yet, so a new Bundle is normally created
                            // here.
                            arguments = (arguments ?: Bundle()).apply {
                                putLong("ROOM_ID", dialogRoomId)
                                putBoolean("EXTERNAL", isExternal)
                            }
                            listener = this@MentionMembersFragment
                        }.also {
                            // Container id 0 adds the dialog without placing it in a layout
                            // container. commitNow applies the transaction at once rather than
                            // queueing it.
                            beginTransaction().add(0, it, tag).commitNow()
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.emptyContactBinding.emptyImage.setImageResource(R.drawable.empty_search_contact)
        binding.emptyContactBinding.emptyMessage.setText(R.string.contact_error_search_user_not_found)
        // The "no user found" placeholder starts hidden.
        binding.emptyContactBinding.root.visibility = View.GONE

        // Ties disposal of the composition to the fragment view's lifecycle rather than to the
        // window, so it does not outlive the view.
        binding.composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        binding.composeView.setContent {
            DirectChatMentionGuideView(
                {
                    (_mentionMemberTracker.trackingService as TDTrackingService).trackEventWithValue(
                        "timeline_tap_mention_guide_do_not_show_again_button",
                        0L,
                        LinkedHashMap(),
                    )
                    // Persist that the mention guide should no longer be shown for the current account
                    val accountDao = ((viewModel.closeMentionGuideMessageUseCase as CloseMentionGuideMessageUseCaseImpl)
                            .accountRepository as AccountRepositoryImpl).accountDao as AccountDaoImpl
                    // Writes needMentionGuide = 0 to the row of the account returned by getMyId,
                    // then hides the guide for the current screen as well.
                    val values = ContentValues()
                    values.put("needMentionGuide", 0)
                    val accountId = accountDao.getMyId()
                    (accountDao.accountDataStore as AccountDataStoreImpl).update(values, accountId)
                    viewModel.guideVisible.value = false
                },
            )
        }

        launchFragmentWhenStarted {
            // The contact list and recycler view are set up only when room initialization reports
            // success.
            if (viewModel.initializeRoom()) {
                initializeContactList()
                // Checked again because the suspend calls above may finish after the fragment was
                // detached. Touching binding or the adapter then would fail.
                if (!isDetached && activity != null) {
                    binding.membersRecyclerView.apply {
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(activity)
                        adapter = this@MentionMembersFragment.adapter
                    }
                }
            }
        }
    }

    private suspend fun initializeContactList() {
        // Returns early, leaving the adapter unassigned, when there is no activity to build it
        // with.
        if (isDetached || activity == null) return
        val fragmentActivity = requireActivity()
        val contactListItems = viewModel.getContactListItems()
        adapter = MentionMembersAdapter(
            fragmentActivity,
            viewModel.isExternal(),
            viewModel.showToAll,
            true,
            { member ->
                when (member) {
                    is UserMemberListItem -> {
                        // The second argument is true for internal rooms and false for external
                        // ones.
                        val displayName = (viewModel.userService as UserServiceImpl).getDisplayName(
                                member.user, viewModel.isExternal().not()
                        )
                        // Single-user rows send the user id and display name. The ToAll row sends
                        // only the flag.
                        clickListener?.insertMention(member.user.userId, displayName)
                    }
                    is ToAllMemberListItem -> clickListener?.insertMention(toAll = true)
                    else -> Unit
                }
            },
            userService as UserServiceImpl,
        ).apply {
            addMembers(contactListItems)
        }
    }

    override fun insertMentions(mentionMembers: List<User>, toAll: Boolean) {
        val clickListener = this.clickListener ?: return
        // The listener must actually be a TimelineInputView, otherwise this cast throws
        // ClassCastException.
        val inputView = clickListener as TimelineInputView
        inputView.onMentionMembersClick(mentionMembers, toAll)
    }

    private fun EditText.replaceSelection(text: String) {
        // Orders the bounds so a backwards selection still works: selectionStart 8 and
        // selectionEnd 3 replace the range 3 to 8.
        val start = Math.min(selectionStart, selectionEnd)
        val end = Math.max(selectionStart, selectionEnd)
        this.text?.replace(start, end, text)
    }
}
