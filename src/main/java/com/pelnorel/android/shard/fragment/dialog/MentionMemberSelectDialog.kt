/*
 * A full-screen dialog for picking room members to mention, or choosing "to all". Once the dialog
 * starts, the view model loads the room. If the user is a member, the toolbar menu is wired and
 * the member list is built. Otherwise a notice is shown and the dialog closes. Search text reloads
 * the adapter's items, taps toggle selection state held in the adapter, and the confirm button
 * logs an event, hands the selection to the listener and dismisses.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedDispatcher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.domain.model.ToAllMemberListItem
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.model.UserMemberListItem
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.adapter.MentionMembersAdapter
import com.pelnorel.android.shard.domain.service.user.UserServiceImpl
import com.pelnorel.android.shard.ext.launchDialogWhenStarted
import com.pelnorel.android.shard.fragment.MentionMembersFragment
import com.pelnorel.android.shard.legacy.databinding.DialogMentionMemberSelectBinding
import com.pelnorel.android.shard.viewmodel.MentionMemberSelectViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.textChanges

@AndroidEntryPoint
class MentionMemberSelectDialog : Hilt_MentionMemberSelectDialog() {

    /**
     * Only a MentionMembersFragment works here, because the confirm handler casts the listener to
     * that type. When it is null, confirming just dismisses.
     */
    var listener: OnMentionMemberSelectClickListener? = null

    /**
     * Assigned at the start of onCreateDialog. Anything that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: DialogMentionMemberSelectBinding

    /**
     * Assigned only in initializeMemberList, so it exists only after room initialization succeeds
     * for a member. It also holds the selected users and the to-all flag.
     */
    private lateinit var adapter: MentionMembersAdapter

    /**
     * Main-thread handler used only for the delayed keyboard display below.
     */
    private val handler = Handler(Looper.getMainLooper())

    internal val viewModel: MentionMemberSelectViewModel by viewModels()

    @Inject
    lateinit var userService: UserService

    /**
     * Resolved on first use, which needs an attached context. Throws if the system service is not
     * an InputMethodManager.
     */
    internal val inputMethodManagerLazy: Lazy<InputMethodManager> = lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: throw IllegalStateException("Can not get input method manager")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // Inflated without a parent because the root view is given to the Dialog via
        // setContentView further down.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_mention_member_select,
            null,
            false
        )
        binding.viewModel = viewModel
        // fow DataBinding
        binding.lifecycleOwner = this

        // The empty-state image and text are fixed here. Later, the search handler reports an
        // empty result through viewModel.isError.
        binding.emptyContact.emptyImage.setImageResource(R.drawable.empty_search_contact)
        binding.emptyContact.emptyMessage.setText(R.string.contact_error_search_user_not_found)
        binding.emptyContact.emptyMessage.visibility = View.VISIBLE

        // When initializeRoom returns false, neither branch runs, so the dialog stays open with no
        // menu and no list.
        launchDialogWhenStarted {
            if (viewModel.initializeRoom()) {
                if (viewModel.isMember()) {
                    val toolbar = binding.toolbar
                    toolbar.inflateMenu(R.menu.menu_mention_member_select)
                    toolbar.setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.action_clear_text -> {
                                binding.search.text?.clear()
                                true
                            }

                            R.id.action_mention_member_select_back -> {
                                // Hides the keyboard using the toolbar's window token before
                                // closing.
                                inputMethodManagerLazy.value.hideSoftInputFromWindow(toolbar.windowToken, 0)
                                dismiss()
                                true
                            }

                            else -> false
                        }
                    }
                    initializeMemberList()
                } else {
                    // The notice is skipped for a detached fragment, but dismiss still runs either
                    // way.
                    if (!isDetached) {
                        this@MentionMemberSelectDialog.activity?.showNotice(
                            false,
                            R.string.chat_information_failed_obtain
                        )
                    }
                    dismiss()
                }
            }
        }

        // The dialog is built on the host activity, with a solid background, and stretched to
        // match the parent on both axes.
        return Dialog(activity).also { dialog ->
            dialog.setContentView(binding.root)
            dialog.window?.also { window ->
                window.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            dialog.context,
                            R.color.alice_050
                        )
                    )
                )
            }
            dialog.window?.also { window ->
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            // Show keyboard after a short delay
            handler.postDelayed({
                // Posted 50 ms later so focus and showSoftInput run after the dialog window has
                // been set up, not inside onCreateDialog.
                binding.search.requestFocus()
                inputMethodManagerLazy.value.showSoftInput(
                    binding.search,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }, 50L)
            // API 33 and above route back through the dispatcher. Older versions handle the back
            // key directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                dialog.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT
                ) {
                    dismiss()
                }
            } else {
                // Only the ACTION_UP of the back key dismisses and is consumed. The down event and
                // every other key return false and pass on.
                dialog.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        dismiss()
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    private suspend fun initializeMemberList() {
        // Returns early without creating the adapter if the fragment has lost its activity.
        if (isDetached || activity == null) {
            return
        }
        val activity = requireActivity()
        val contactListItems = viewModel.getContactListItems()
        // A missing "EXTERNAL" entry counts as false.
        val isExternal = viewModel.savedStateHandle.get<Boolean>("EXTERNAL") ?: false
        val canUseToAll = viewModel.showToAllItem
        // Tapping a user toggles that user in selectedMembers, e.g. tapping A twice adds then
        // removes A. Tapping the to-all row flips toAllChecked and clears individual picks.
        // isLoadingState becomes true while anything is picked or to-all is on.
        adapter = MentionMembersAdapter(activity,
            isExternal,
            canUseToAll,
            false,
            onMemberClick = { item ->
                when (item) {
                    is UserMemberListItem -> {
                        if (adapter.selectedMembers.contains(item.user)) {
                            adapter.selectedMembers.remove(item.user)
                        } else {
                            adapter.selectedMembers.add(item.user)
                        }
                    }

                    is ToAllMemberListItem -> {
                        adapter.toAllChecked = !adapter.toAllChecked
                        adapter.selectedMembers.clear()
                    }
                }
                viewModel.isLoadingState.value =
                    (adapter.selectedMembers.isNotEmpty() || adapter.toAllChecked)
            },
            userService = userService as UserServiceImpl)
        adapter.addMembers(contactListItems)

        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(requireActivity())
        binding.list.adapter = adapter

        // search text
        binding.search.textChanges()
            .drop(1)
            .onEach { text ->
                val filteredContactListItems = viewModel.getContactListItems(text)
                // 検索文字列が空欄でなければ全員を表示しない
                adapter.hasToAllItem = text.isBlank()
                // Items are replaced on each change, but selectedMembers is left untouched, so
                // picks survive across searches.
                adapter.items.clear()
                adapter.addMembers(filteredContactListItems)

                // 検索結果が0件の場合はエラーを表示
                viewModel.isError.value = filteredContactListItems.isEmpty()
                // キーワード検索欄にテキストが入力されてたら
                binding.toolbar.menu?.findItem(R.id.action_clear_text)?.isVisible =
                    text.isBlank().not()
            }
            .launchIn(lifecycleScope)

        // confirm button
        binding.button.clicks()
            .onEach {
                // With to-all on, the count is usually 0 because enabling to-all clears
                // selectedMembers. Users tapped afterwards still add to it.
                val isToAll = adapter.toAllChecked
                val mentionMembersCount = adapter.selectedMembers.size
                val tdUtils = viewModel.tdUtils
                val roomId = viewModel.roomId
                val mentionType = if (isToAll) "ToALL" else "Member"
                // send the tap event to Treasure Data, with the room's common properties
                tdUtils.trackActionWithRoom(
                    "mention_select_tap_done_button",
                    roomId,
                    mapOf("mention_type" to mentionType, "members_count" to mentionMembersCount)
                )
                // The to-all path takes precedence over any individual picks and sends an empty
                // list with toAll true.
                if (adapter.toAllChecked) {
                    listener?.let { (it as MentionMembersFragment).insertMentions(emptyList(), true) }
                } else {
                    // Passes the adapter's selectedMembers collection itself as the mention list.
                    listener?.let { (it as MentionMembersFragment).insertMentions(adapter.selectedMembers, false) }
                }
                dismiss()
            }
            .launchIn(lifecycleScope)
    }

    companion object {
        const val TAG = "MentionMemberSelectDialog"
    }

    interface OnMentionMemberSelectClickListener {
        /**
         * From this dialog, toAll is true only together with an empty list.
         */
        fun insertMentions(mentionMembers: List<User>, toAll: Boolean)
    }
}
