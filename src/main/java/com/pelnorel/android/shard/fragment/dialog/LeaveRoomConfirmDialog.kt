/*
 * Asks the user to confirm leaving a room and, on OK, publishes true under resultKey to requestKey
 * listeners; cancel closes the dialog without any result.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.shard.tracker.Tracker
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject

@AndroidEntryPoint
class LeaveRoomConfirmDialog : Hilt_LeaveRoomConfirmDialog() {

    companion object {
        val requestKey = LeaveRoomConfirmDialog::class.java.simpleName + "KEY_REQUEST"
        val resultKey = LeaveRoomConfirmDialog::class.java.simpleName + "KEY_RESULT"
    }

    @Inject
    lateinit var tracker: Tracker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        with(builder) {
            setTitle(R.string.confirm_leave_room)
            setMessage(R.string.confirm_leave_room_message)
            // The result is sent only from OK, so a listener receives a value only on
            // confirmation; cancelling or dismissing posts nothing.
            setPositiveButton(R.string.ok) { _, _ ->
                setFragmentResult(requestKey, bundleOf(resultKey to true))
            }
            setNegativeButton(R.string.cancel, null)
        }

        return builder.create()
    }
}
