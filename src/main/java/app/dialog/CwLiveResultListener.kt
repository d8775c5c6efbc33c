/*
 * Reacts to fragment results for the live member select dialog. kind 0 reads a live start from the
 * prepare dialog's result and either opens the live screen or re-enables the call buttons. Any
 * other kind launches the permission request.
 */
package app.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentResultListener

import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.shard.activity.CwLiveActivity
import com.pelnorel.android.shard.ext.requiredPermissions
import com.pelnorel.android.shard.fragment.dialog.CwLiveMemberSelectDialog
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog

class CwLiveResultListener(dialog: CwLiveMemberSelectDialog, kind: Int) : FragmentResultListener {
    val kind: Int = kind
    val dialog: CwLiveMemberSelectDialog = dialog

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val dialog = dialog
        when (kind) {
            0 -> {
                val key = PrepareCwLiveDialog.resultKey
                // From API 33 the typed getter is used. Older versions read the untyped value, and
                // the safe cast turns any other type into null.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(key, CwLiveStart::class.java)
                } else {
                    result.getParcelable<Parcelable>(key) as? CwLiveStart
                }
                val start = parcelable as CwLiveStart?
                if (start == null) {
                    dialog.binding.dialogCwLiveMemberVideoCall.isEnabled = true
                    dialog.binding.dialogCwLiveMemberVoiceCall.isEnabled = true
                } else if (start.isValid()) {
                    val context: Context = dialog.appContext
                    dialog.startActivity(CwLiveActivity.createIntent(context, start))
                    // The log event follows the video mute state: muted sends the audio call event
                    // and unmuted sends the video call event, both keyed by room id. The dialog is
                    // dismissed afterwards.
                    if (dialog.isVideoMuted) {
                        dialog.tracker.sendLog(dialog.viewModel.roomId, "live_start_new_outgoing_audio_call")
                    } else {
                        dialog.tracker.sendLog(dialog.viewModel.roomId, "live_start_new_outgoing_video_call")
                    }
                    dialog.dismiss()
                } else {
                    dialog.binding.dialogCwLiveMemberVideoCall.isEnabled = true
                    dialog.binding.dialogCwLiveMemberVoiceCall.isEnabled = true
                }
            }
            else -> {
                // Requests the permissions from requiredPermissions through the dialog's launcher.
                dialog.permissionLauncher.launch(requiredPermissions())
            }
        }
    }
}
