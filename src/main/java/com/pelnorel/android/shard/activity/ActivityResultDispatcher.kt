/*
 * Routes either a permission-request result (permission name to granted flag) or a fragment result
 * to one handler, chosen by the integer kind fixed at construction. Each handler casts the stored
 * activity to the screen type that belongs to that kind, so the kind and the activity passed in
 * must match or the cast throws ClassCastException. The permission handlers share one pattern: if
 * any permission was denied, show a snackbar and stop; otherwise show the live-preparation dialog
 * under the tag "PrepareCwLiveDialog" unless one is already there. The fragment-result handlers
 * read a Parcelable from the bundle and pass it on to the activity through
 * launchActivityWhenStarted.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.domain.model.MultiAccount
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.showSnack
import com.pelnorel.android.shard.fragment.dialog.MultiAccountDialog
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.fragment.dialog.SelectRoomDialog
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.viewmodel.RoomInfoEditViewModel
import java.io.Serializable
import jp.ecstudio.chatworkandroid.R

/**
 * callbackKindに応じて、各Activityの権限リクエスト結果とFragmentの結果を処理する
 */
class ActivityResultDispatcher(
    private val activity: AppCompatActivity,
    private val callbackKind: Int
) : ActivityResultCallback<Map<String, Boolean>>, FragmentResultListener {

    /**
     * Kinds 0, 2, 3 and 5 each have their own handler. Every other value, including 1, goes to the
     * TopActivity handler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(value: Map<String, Boolean>) {
        when (callbackKind) {
            CALLBACK_KIND_ACCEPT_CWLIVE -> {
                handleCallbackAcceptCwLive(
                    this.activity as IncomingCwLiveActivity,
                    value as Map<String, Boolean>
                )
            }

            CALLBACK_KIND_ROOM_DETAIL -> {
                handleCallbackRoomDetail(
                    this.activity as RoomDescriptionActivity,
                    value as Map<String, Boolean>
                )
            }

            CALLBACK_KIND_ROOM_INFO_EDIT -> {
                handleCallbackRoomInfoEdit(
                    this.activity as RoomInfoEditActivity,
                    value as Map<String, Boolean>
                )
            }

            CALLBACK_KIND_TASK_LIST -> {
                handleCallbackTaskList(
                    this.activity as TaskListActivity,
                    value as Map<String, Boolean>
                )
            }

            else -> {
                handleCallbackCwLive(this.activity as TopActivity, value as Map<String, Boolean>)
            }
        }
    }

    /**
     * requestKey is not read. Only kind 1 goes to IpErrorActivity, and every other kind treats the
     * activity as TaskAddActivity.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (callbackKind) {
            CALLBACK_KIND_IP_ERROR_CHANGE_ACCOUNT -> {
                handleCallbackChangeAccount(this.activity as IpErrorActivity, bundle)
            }

            else -> {
                handleCallbackSelectRoomDialog(this.activity as TaskAddActivity, bundle)
            }
        }
    }

    private fun handleCallbackAcceptCwLive(
        activity: IncomingCwLiveActivity,
        grantedStates: Map<String, Boolean>
    ) {
        // all returns true on an empty map, so an empty result counts as granted and goes on to
        // the dialog path.
        if (!grantedStates.all { it.value }) {
            // Below API 31 (S) the mic-and-camera message is shown. From S on, the message id that
            // also names phone and nearby is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                activity.showSnack(
                    activity.binding.rootLayout,
                    R.string.require_mic_and_camera_permission
                )
            } else {
                activity.showSnack(
                    activity.binding.rootLayout,
                    R.string.require_mic_and_camera_phone_nearby_permission
                )
            }
            return
        }
        // With no live parameter the handler returns here, so the incoming alert below is not
        // stopped either.
        val param = activity.cwLiveParam ?: return
        // The app is relaunched only when at least one account is registered and the current
        // account differs from the parameter's accountId. With zero accounts the dialog path is
        // taken.
        if (activity.multiAccountUseCase.getAccountCount() != 0 &&
            activity.multiAccountUseCase.getCurrentAccountId() != param.accountId
        ) {
            // 別アカウント宛ての場合はTopActivityから開き直す
            val intent = Intent(activity.applicationContext, TopActivity::class.java)
            // NEW_TASK together with CLEAR_TASK discards the existing task, so TopActivity starts
            // as the root of a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("CW_LIVE_PARAM", param)
            // The cast to Serializable? picks one putExtra overload for the null literal, so an
            // explicit null is stored under this key.
            intent.putExtra("TRANSITION_ANIMATION", null as Serializable?)
            activity.startActivity(intent)
            activity.finish()
        } else {
            FragmentUtils.showIfAbsent(
                activity.supportFragmentManager,
                "PrepareCwLiveDialog",
                IncomingCwLiveStartCwLiveAction(activity),
            )
        }
        // This runs on both branches, but only after every permission was granted and a parameter
        // exists.
        activity.stopIncomingAlert()
    }

    private fun handleCallbackRoomDetail(
        activity: RoomDescriptionActivity,
        grantedStates: Map<String, Boolean>
    ) {
        // Same denial rule as above. Here the snackbar is anchored to the description text.
        if (!grantedStates.all { it.value }) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                activity.showSnack(
                    activity.binding.descriptionText,
                    R.string.require_mic_and_camera_permission
                )
            } else {
                activity.showSnack(
                    activity.binding.descriptionText,
                    R.string.require_mic_and_camera_phone_nearby_permission
                )
            }
            return
        }
        // showIfAbsent with this tag keeps a second dialog from stacking if the result arrives
        // twice.
        FragmentUtils.showIfAbsent(
            activity.supportFragmentManager,
            "PrepareCwLiveDialog",
            RoomDescriptionStartCwLiveAction(activity),
        )
    }

    private fun handleCallbackRoomInfoEdit(
        activity: RoomInfoEditActivity,
        grantedStates: Map<String, Boolean>
    ) {
        if (!grantedStates.all { it.value }) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                activity.showSnack(
                    activity.binding.saveButton,
                    R.string.require_mic_and_camera_permission
                )
            } else {
                activity.showSnack(
                    activity.binding.saveButton,
                    R.string.require_mic_and_camera_phone_nearby_permission
                )
            }
            return
        }
        // The dialog arguments come from the view model's saved state under "LIVE_INFO". If
        // nothing is stored there, no dialog and no message are shown.
        val info = activity.viewModel.savedStateHandle
            .get<RoomInfoEditViewModel.PelnorelLiveEventInfo>("LIVE_INFO")
        if (info != null) {
            // Here a lambda builds the dialog from the room id, live id and video-muted flag,
            // rather than using an action object.
            FragmentUtils.showIfAbsent(
                activity.supportFragmentManager,
                "PrepareCwLiveDialog"
            ) { fm, tag -> PrepareCwLiveDialog.newInstance(info.roomId, info.liveId, info.videoMuted).show(fm, tag) }
        }
    }

    private fun handleCallbackTaskList(
        activity: TaskListActivity,
        grantedStates: Map<String, Boolean>
    ) {
        // The denial snackbar is anchored to the pager. The granted path shows the dialog through
        // TaskListActivityStartCwLive.
        if (!grantedStates.all { it.value }) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                activity.showSnack(
                    activity.binding.pager,
                    R.string.require_mic_and_camera_permission
                )
            } else {
                activity.showSnack(
                    activity.binding.pager,
                    R.string.require_mic_and_camera_phone_nearby_permission
                )
            }
            return
        }
        FragmentUtils.showIfAbsent(
            activity.supportFragmentManager,
            "PrepareCwLiveDialog",
            TaskListActivityStartCwLive(activity),
        )
    }

    private fun handleCallbackCwLive(
        activity: TopActivity,
        grantedStates: Map<String, Boolean>
    ) {
        // This is the fallback handler for every unlisted kind. It anchors its snackbar to the top
        // content frame.
        if (!grantedStates.all { it.value }) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                activity.showSnack(
                    activity.binding.topContentFrame,
                    R.string.require_mic_and_camera_permission
                )
            } else {
                activity.showSnack(
                    activity.binding.topContentFrame,
                    R.string.require_mic_and_camera_phone_nearby_permission
                )
            }
            return
        }
        FragmentUtils.showIfAbsent(
            activity.supportFragmentManager,
            "PrepareCwLiveDialog",
            StartCwLiveAction(activity),
        )
    }

    /**
     * The suppression covers the untyped getParcelable(String), which is deprecated from API 33
     * on.
     */
    @Suppress("DEPRECATION")
    private fun handleCallbackChangeAccount(activity: IpErrorActivity, bundle: Bundle) {
        val key = MultiAccountDialog.resultKey
        // On API 33 (TIRAMISU) and later the typed getter is used. Older versions use the untyped
        // getter with a safe cast, so a value of another type becomes null and is ignored.
        val account = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, MultiAccount::class.java)
        } else {
            bundle.getParcelable<Parcelable>(key) as? MultiAccount
        }
        if (account != null) {
            // Only the accountId is handed on. The change runs through launchActivityWhenStarted
            // instead of being called directly.
            activity.launchActivityWhenStarted { activity.changeAccount(account.accountId) }
        }
    }

    @Suppress("DEPRECATION")
    private fun handleCallbackSelectRoomDialog(activity: TaskAddActivity, bundle: Bundle) {
        // This mirrors the account handler: the same API split and null check, but for the room
        // chosen in the room-selection dialog.
        val key = SelectRoomDialog.resultKey
        val room = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, SelectRoomDialog.SelectedRoom::class.java)
        } else {
            bundle.getParcelable<Parcelable>(key) as? SelectRoomDialog.SelectedRoom
        }
        if (room != null) {
            activity.launchActivityWhenStarted { activity.selectRoom(room) }
        }
    }

    /**
     * These constants are private, so callers pass the raw integers. Any value not listed here
     * takes the else branches.
     */
    companion object {
        private const val CALLBACK_KIND_ACCEPT_CWLIVE             = 0
        private const val CALLBACK_KIND_IP_ERROR_CHANGE_ACCOUNT   = 1
        private const val CALLBACK_KIND_ROOM_DETAIL               = 2
        private const val CALLBACK_KIND_ROOM_INFO_EDIT            = 3
        private const val CALLBACK_KIND_TASK_LIST                 = 5
    }
}
