/*
 * Shows a full-screen dialog listing a room's members so the user can pick who joins a cwLive call
 * and choose a video or voice call. The ROOM_ID argument goes into the view model and starts a
 * member fetch. The view model's room and users flows then set up the toolbar, search and list,
 * and toggle the empty state. The call buttons store the mute choice and then either request
 * permissions or open a confirmation dialog. startCwLive later reads the adapter's selection and
 * isVideoMuted to build the preparation dialog's arguments.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.CwLiveResultListener
import app.selection.CheckedChangeListener
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.adapter.SelectCwLiveMemberAdapter
import com.pelnorel.android.shard.ext.requiredPermissions
import com.pelnorel.android.shard.legacy.databinding.DialogCwLiveMemberSelectBinding
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.util.SearchViewUtils
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.viewmodel.CwLiveMemberSelectViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.appcompat.queryTextChanges
import ru.ldralighieri.corbind.view.clicks

/**
 * cwLive ダイアログ
 */
@AndroidEntryPoint
class CwLiveMemberSelectDialog : Hilt_CwLiveMemberSelectDialog() {
    @Inject
    lateinit var tracker: Tracker

    internal lateinit var binding: DialogCwLiveMemberSelectBinding
    /**
     * Resolved lazily on first access, so it must not be read before the fragment is attached,
     * because requireContext throws then.
     */
    internal val appContext by lazy {
        requireContext().applicationContext
    }
    internal lateinit var adapter: SelectCwLiveMemberAdapter
    internal val viewModel: CwLiveMemberSelectViewModel by viewModels()

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    internal val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CwLiveMemberPermissionCallback(this)
    )

    /**
     * Written by onConnectClick before either branch runs, so startCwLive reads the last pressed
     * button: video passes false and voice passes true.
     */
    internal var isVideoMuted = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val args = requireArguments()
        // No parent and no attach, because the root becomes the Dialog's content view below.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_cw_live_member_select,
            null,
            false
        )
        adapter = SelectCwLiveMemberAdapter(context)
        val empty = binding.emptyContact
        empty.emptyMessage.setText(R.string.empty_search_contact)
        empty.emptyMessage.isVisible = true
        // Each room emission with a valid id sets up the toolbar, search and list, then loads the
        // unfiltered list; an invalid room shows a notice and closes the dialog.
        viewModel.room.onEach { room ->
            if (room.isValidId()) {
                binding.dialogCwLiveMemberSelectToolbar.apply {
                    title = room.name
                    inflateMenu(R.menu.menu_cw_live_member_select)
                    menu.findItem(R.id.action_cw_live_member_select_close).setOnMenuItemClickListener {
                        dismiss()
                        true
                    }
                }
                val searchView = binding.dialogCwLiveMemberSelectToolbar.menu?.findItem(R.id.action_cw_live_member_select)
                    ?.actionView as? SearchView
                searchView?.run {
                    queryHint = getString(R.string.member_search)
                    SearchViewUtils.configureSearchText(this)
                    // drop(1) skips the query value emitted on subscription, and debounce(200)
                    // collapses fast typing, so typing "abc" within 200 ms sends one search for
                    // "abc".
                    queryTextChanges()
                        .drop(1)
                        .debounce(200)
                        .onEach {
                            viewModel.searchUsers(it.toString())
                        }
                        .launchIn(lifecycleScope)
                }

                binding.memberList.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(activity)
                    adapter = this@CwLiveMemberSelectDialog.adapter
                }
                // An empty query fills the list at first, because the search flow above skips its
                // initial value.
                viewModel.searchUsers("")
            } else {
                // The notice is shown only while the fragment is still attached to its activity.
                if (!isDetached) {
                    activity?.showNotice(false, R.string.chat_information_failed_obtain)
                }
                dismiss()
            }
        }.launchIn(lifecycleScope)
        // An empty result shows the empty message and hides the list and the check row; the
        // adapter keeps its old items, hidden behind INVISIBLE.
        viewModel.users
            .onEach { list ->
                if (list.isEmpty()) {
                    binding.contentFrame.visibility = View.VISIBLE
                    binding.memberList.visibility = View.INVISIBLE
                    binding.dialogCwLiveMemberSelectCheckLayout.visibility = View.GONE
                } else {
                    binding.contentFrame.visibility = View.INVISIBLE
                    binding.memberList.visibility = View.VISIBLE
                    binding.dialogCwLiveMemberSelectCheckLayout.visibility = View.VISIBLE

                    // The adapter's list is replaced in place, and a full refresh follows because
                    // any item may have changed.
                    adapter.users.clear()
                    adapter.users.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }.launchIn(lifecycleScope)

        binding.check.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        // Tapping anywhere on the row flips the checkbox, which also fires the listener set just
        // above.
        binding.dialogCwLiveMemberSelectCheckLayout.clicks().onEach {
            binding.check.isChecked = !binding.check.isChecked
        }.launchIn(lifecycleScope)

        binding.dialogCwLiveMemberVideoCall.clicks().onEach {
            onConnectClick(false)
        }.launchIn(lifecycleScope)

        binding.dialogCwLiveMemberVoiceCall.clicks().onEach {
            onConnectClick(true)
        }.launchIn(lifecycleScope)

        // Once the preparation dialog reports back, the call screen opens and this selector closes.
        childFragmentManager.setFragmentResultListener(PrepareCwLiveDialog.requestKey, this@CwLiveMemberSelectDialog, CwLiveResultListener(this, 0))
        childFragmentManager.setFragmentResultListener(CwLiveCallConfirmDialog.REQUEST_KEY, this@CwLiveMemberSelectDialog, CwLiveResultListener(this, 1))

        // getLong returns 0 when ROOM_ID is missing; roomId must be set before fetchUsers runs.
        viewModel.roomId = args.getLong("ROOM_ID")
        viewModel.fetchUsers()

        // The window is painted with the app color and sized to fill the screen; ADJUST_NOTHING
        // stops the layout resizing when the keyboard opens for search.
        return Dialog(context).apply {
            setContentView(binding.root)
            window?.let { v ->
                val back = ContextCompat.getColor(this.context, R.color.alice_050)
                v.setBackgroundDrawable(ColorDrawable(back))
            }
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    internal fun startCwLive() {
        // The lambda runs on childFragmentManager and receives the tag used for the added
        // fragment.
        childFragmentManager.notExists("PrepareCwLiveDialog") { tag ->
            val fragment = PrepareCwLiveDialog()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putLong("ROOM_ID", viewModel.roomId)
            // Carries the adapter's current selection, converted to a primitive array for the
            // Bundle.
            arguments.putLongArray("USER_IDS", adapter.selectedUserIds.toLongArray())
            arguments.putBoolean("VIDEO_MUTED", isVideoMuted)
            arguments.putBoolean("IS_START", true)
            fragment.arguments = arguments
            // commitAllowingStateLoss lets the add go through even after the state has been saved,
            // where a plain commit would throw.
            beginTransaction().add(fragment, tag).commitAllowingStateLoss()
        }
    }

    /**
     * cwLive コールボタン選択
     */
    private fun onConnectClick(isVideoMuted: Boolean) {
        // The choice is saved before branching, because both paths can lead to startCwLive, which
        // reads it.
        this.isVideoMuted = isVideoMuted
        // 対象ユーザが選択されているか
        if (adapter.selectedUserIds.isEmpty()) {
            // With no member selected, the flow goes straight to the permission request instead of
            // the confirmation dialog.
            permissionLauncher.launch(requiredPermissions())
        } else {
            childFragmentManager.notExists("CwLiveCallConfirmDialog") { tag ->
                val fragment = CwLiveCallConfirmDialog()
                val arguments = fragment.arguments ?: Bundle()
                // The confirmation gets only the count, for example 3 when three members are
                // checked.
                arguments.putInt("MEMBER_NUM", adapter.selectedUserIds.size)
                fragment.arguments = arguments
                // A plain commit is used here, so this path expects the click to arrive before the
                // state is saved.
                beginTransaction().add(fragment, tag).commit()
            }
        }
    }
}
