/*
 * Handles the result of a multi-permission request made for CwLiveMemberSelectDialog. If any
 * permission was refused, it shows a long snackbar on the dialog's connectFlow view. Otherwise it
 * disables both call buttons and calls startCwLive.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.os.Build
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.snackbar.Snackbar
import com.pelnorel.android.shard.ext.showSnack
import jp.ecstudio.chatworkandroid.R

class CwLiveMemberPermissionCallback(
    private val dialog: CwLiveMemberSelectDialog,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(grantedStates: Map<String, Boolean>) {
        // One refusal is enough to block the call, while an empty map passes this check and goes
        // on to start it.
        if (grantedStates.values.any { !it }) {
            dialog.run {
                binding.connectFlow.let { flow ->
                    if (isDetached) return@let

                    activity?.let { a ->
                        // OS のバージョンによってメッセージを変える
                        val messageRes =
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                R.string.require_mic_and_camera_permission
                            } else {
                                R.string.require_mic_and_camera_phone_nearby_permission
                            }
                        a.showSnack(flow, messageRes, Snackbar.LENGTH_LONG)
                    }
                }
            }
        } else {
            dialog.run {
                // Both call buttons are disabled first so that neither can be tapped again while
                // startCwLive runs.
                binding.dialogCwLiveMemberVideoCall.isEnabled = false
                binding.dialogCwLiveMemberVoiceCall.isEnabled = false
                startCwLive()
            }
        }
    }
}
