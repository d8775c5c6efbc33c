/*
 * Shows a room's invitation screen and connects each control to RoomInviteViewModel through click
 * flows collected on lifecycleScope. The share, copy and edit buttons read the view model's
 * invitation message, room id and admin state. The two switch rows call setRoomInvitationLinkState
 * and handle failures with a notice. Edits made in InvitationLinkEditDialog come back through a
 * fragment result listener and are passed to onInvitationLinkEdited. Each tap and each resume is
 * also reported to userActionTrackingService, and createIntent stores the room id under the
 * "ROOM_ID" extra.
 */
package com.pelnorel.android.shard.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.fragment.dialog.InvitationLinkEditDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomInviteBinding
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.viewmodel.RoomInviteViewModel
import com.pelnorel.android.shard.viewmodel.RoomSettingsException
import dagger.hilt.android.AndroidEntryPoint
import com.pelnorel.android.shard.ext.dataBinding
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

/**
 * ルームへの招待画面
 */
@AndroidEntryPoint
class RoomInviteActivity : Hilt_RoomInviteActivity() {

    /**
     * The view model is created lazily on first access and outlives configuration changes; its
     * savedStateHandle is also read when the edit dialog is opened.
     */
    private val viewModel by viewModels<RoomInviteViewModel>()

    // setContentView済みのレイアウトからバインディングを取得する
    private val binding: ActivityRoomInviteBinding by dataBinding()

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_invite)

        with(binding) {
            viewModel = this@RoomInviteActivity.viewModel
        }
        // Setting the lifecycle owner lets observable data bound in the layout refresh while this
        // activity is active.
        binding.lifecycleOwner = this@RoomInviteActivity

        binding.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                setTitle(getString(R.string.invite_group_chat))
            }
        }

        // Each tap sends a plain-text ACTION_SEND intent carrying getInvitationMessage(). If
        // building the message or startActivity throws, for example because no app accepts the
        // intent, the catch shows a notice instead.
        binding.roomInviteInvitationLinkShare.clicks().onEach { _ ->
            viewModel.userActionTrackingService.track(name = "room_invitation_page_tap_share_link")
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                val message = viewModel.getInvitationMessage()
                intent.putExtra(Intent.EXTRA_TEXT, message)
                startActivity(intent)
            } catch (e: Throwable) {
                showNotice(false, R.string.not_found_app_to_open_with)
            }
        }.launchIn(lifecycleScope)

        binding.roomInviteInvitationLinkSwitchLayout.clicks().onEach { _ ->
            // 状態の反転
            val currentInvitationLinkShow = binding.invitationLinkSwitch.isChecked
            try {
                binding.roomInviteInvitationLinkProgress.visibility = View.VISIBLE
                val newInvitationLinkShow = !currentInvitationLinkShow
                // The switch is set from the returned value rather than from
                // newInvitationLinkShow, so the UI follows what the call reports. Example: the
                // switch is on, the tap requests false, and the call returns true; the switch
                // stays checked and "room_invitation_page_enable_link" is tracked.
                val isPublicChat = viewModel.setRoomInvitationLinkState(
                    invitationLinkShow = newInvitationLinkShow,
                    judgeAdmin = null)
                binding.roomInviteInvitationLinkProgress.visibility = View.INVISIBLE
                binding.invitationLinkSwitch.isChecked = isPublicChat
                val label = if (isPublicChat) {
                    "room_invitation_page_enable_link"
                } else {
                    "room_invitation_page_disable_link"
                }
                viewModel.userActionTrackingService.track(name = label)
            } catch (throwable: Throwable) {
                binding.roomInviteInvitationLinkProgress.visibility = View.INVISIBLE
                // On failure the progress indicator is hidden and the switch is restored to the
                // value read before the call, so it never shows a state that was not applied.
                logger.logWithError(TAG, throwable, true)

                binding.roomInviteInvitationLinkProgress.visibility = View.INVISIBLE
                binding.invitationLinkSwitch.isChecked = currentInvitationLinkShow

                // A RoomSettingsException with code 1 is shown as offline; every other failure
                // gets the generic error notice.
                if (throwable is RoomSettingsException && throwable.code == 1) {
                    showNotice(false, R.string.connection_offline)
                } else {
                    showNotice(false, R.string.raise_error)
                }
            }
        }.launchIn(lifecycleScope)

        // roomInviteInvitationLinkCopy....リンクをコピーボタン押下
        binding.roomInviteInvitationLinkCopy.clicks().onEach {
            viewModel.userActionTrackingService.track(name = "room_invitation_page_tap_copy_link")
            (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
                // A failed cast to ClipboardManager skips the copy and the notice without any
                // message. The text copied is the current value of invitationMessageFlow, not a
                // fresh getInvitationMessage() result.
                it.setPrimaryClip(ClipData.newPlainText("invitationLinkUrl",
                    viewModel.invitationMessageFlow.value))
                showNotice(false, R.string.text_copied)
            }
        }.launchIn(lifecycleScope)

        // roomInviteInvitationLinkSetting..URLを編集する
        binding.roomInviteInvitationLinkSetting.clicks().onEach {
            viewModel.userActionTrackingService.track(name = "room_invitation_page_tap_edit_link")
            // The old token comes from the view model's saved state under "ROOM_PUBLIC_CHAT_NAME"
            // and falls back to an empty string when it is absent.
            val oldToken = viewModel.savedStateHandle.get<String>("ROOM_PUBLIC_CHAT_NAME") ?: ""
            val isAdmin = viewModel.judgeAdminState.value
            supportFragmentManager.notExists("InvitationLinkEditDialog") { tag ->
                InvitationLinkEditDialog.newInstance(
                    viewModel.getRoomId(),
                    oldToken,
                    isAdmin,
                    false
                ).show(this, tag)
            }
        }.launchIn(lifecycleScope)

        // roomInvitationLinkEditJudgeAdminSwitchLayout...管理者の承認要否を切り替える
        binding.roomInvitationLinkEditJudgeAdminSwitchLayout.clicks().onEach {
            // 状態の反転
            val newInvitationNeedApproval = !binding.judgeAdminSwitch.isChecked
            try {
                // Link visibility is passed as true while only the approval flag changes. Unlike
                // the visibility row, this handler shows no progress indicator and never sets
                // judgeAdminSwitch itself, even on failure.
                viewModel.setRoomInvitationLinkState(
                    invitationLinkShow = true,
                    judgeAdmin = newInvitationNeedApproval)
                val label = if (newInvitationNeedApproval) {
                    "room_invitation_page_administrator_need_on"
                } else {
                    "room_invitation_page_administrator_need_off"
                }
                viewModel.userActionTrackingService.track(name = label)
            } catch (throwable: Throwable) {
                logger.logWithError(TAG, throwable, true)
                if (throwable is RoomSettingsException && throwable.code == 1) {
                    showNotice(false, R.string.connection_offline)
                } else {
                    showNotice(false, R.string.raise_error)
                }
            }
        }.launchIn(lifecycleScope)

        // 管理者の場合表示がON/OFFになる
        if (viewModel.isJudgeAdmin) {
            // The visibility switch is preset from invitationLinkShow only when isJudgeAdmin is
            // true; otherwise it keeps whatever the layout gives it.
            binding.invitationLinkSwitch.isChecked = viewModel.invitationLinkShow
        }

        // Passing this activity as the lifecycle owner delivers results only while it is at least
        // started. A missing name becomes an empty string and a missing admin flag becomes false,
        // which is getBoolean's default.
        supportFragmentManager.setFragmentResultListener(InvitationLinkEditDialog.requestKey,
            this) { requestKey: String, result: Bundle ->
            if (InvitationLinkEditDialog.requestKey == requestKey) {
                viewModel.onInvitationLinkEdited(
                    result.getString(InvitationLinkEditDialog.resultNameKey) ?: "",
                    result.getBoolean(InvitationLinkEditDialog.resultIsAdminKey)
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow finishes the activity instead of navigating to a parent
                // screen.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning from the share sheet or the edit dialog counts
        // as another open. Both params are sent as the strings "true" or "false".
        viewModel.userActionTrackingService.track(name = "room_invitation_page_open", params = mapOf(
            "is_room_public" to viewModel.invitationLinkShow.toString(),
            "is_room_admin" to viewModel.isJudgeAdmin.toString()
        ))
    }

    // endregion

    companion object {

        private const val TAG = "RoomInviteActivity"

        // region Builder

        fun createIntent(context: Context, roomId: Long): Intent {
            return Intent(context, RoomInviteActivity::class.java).apply {
                // The room id is stored as a Long, so a reader must use getLongExtra.
                putExtra("ROOM_ID", roomId)
            }
        }

        // endregion
    }
}
