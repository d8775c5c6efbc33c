/*
 * Asks the user to confirm deleting a room through three checkboxes that must all be ticked before
 * the delete button is enabled. Tapping a row layout toggles its checkbox, each checkbox reports
 * changes to a CheckedChangeListener given its index 0, 1 or 2, and updateConfirmButtonState reads
 * the binding to set the positive button. Pressing delete posts a fragment result under
 * KEY_REQUEST carrying KEY_RESULT = true, while cancel posts nothing.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.shard.legacy.databinding.DialogDeleteRoomConfirmBinding
import com.pelnorel.android.shard.tracker.Tracker
import app.dialog.CheckedChangeListener
import app.dialog.DeleteRoomShowListener
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import app.params.ComposeHelpers

class DeleteRoomConfirmDialog : Hilt_DeleteRoomConfirmDialog() {

    companion object {
        @JvmField
        val KEY_REQUEST = ComposeHelpers.concatTwo("DeleteRoomConfirmDialog", "KEY_REQUEST")
        @JvmField
        val KEY_RESULT = ComposeHelpers.concatTwo("DeleteRoomConfirmDialog", "KEY_RESULT")
    }

    /**
     * Assigned in onCreateDialog; calling updateConfirmButtonState before that throws because the
     * property is still uninitialized.
     */
    lateinit var binding: DialogDeleteRoomConfirmBinding

    @Inject
    lateinit var tracker: Tracker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val inflater = layoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_room_confirm, null, false)

        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.confirm_delete_room)
            .setView(binding.root)
            .setPositiveButton(
                R.string.delete,
                { _, _ -> setFragmentResult(KEY_REQUEST, bundleOf(KEY_RESULT to true)) }
            )
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.setOnShowListener(DeleteRoomShowListener(dialog, savedInstanceState, this))
        // These click collectors run in lifecycleScope, so they stop when the fragment's lifecycle
        // is destroyed.
        binding.deleteRoomCheckLayout1.clicks()
            .onEach {
                // Setting isChecked in code still fires the checkbox's OnCheckedChangeListener, so
                // a row tap and a direct box tap reach the same listener.
                binding.deleteRoomCheckBox1.isChecked = !binding.deleteRoomCheckBox1.isChecked
            }
            .launchIn(lifecycleScope)
        binding.deleteRoomCheckLayout2.clicks()
            .onEach {
                binding.deleteRoomCheckBox2.isChecked = !binding.deleteRoomCheckBox2.isChecked
            }
            .launchIn(lifecycleScope)
        binding.deleteRoomCheckLayout3.clicks()
            .onEach {
                binding.deleteRoomCheckBox3.isChecked = !binding.deleteRoomCheckBox3.isChecked
            }
            .launchIn(lifecycleScope)
        binding.deleteRoomCheckBox1.setOnCheckedChangeListener(CheckedChangeListener(0, this, dialog))
        binding.deleteRoomCheckBox2.setOnCheckedChangeListener(CheckedChangeListener(1, this, dialog))
        binding.deleteRoomCheckBox3.setOnCheckedChangeListener(CheckedChangeListener(2, this, dialog))
        return dialog
    }

    // The delete button is enabled only once all three confirmations are checked.
    fun updateConfirmButtonState(dialog: AlertDialog) {
        val isEnabled =
            binding.deleteRoomCheckBox1.isChecked && binding.deleteRoomCheckBox2.isChecked && binding.deleteRoomCheckBox3.isChecked
        // getButton returns null until the dialog has built its buttons, so the ?. call skips the
        // update in that case.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = isEnabled
    }
}
