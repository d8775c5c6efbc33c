/*
 * Shows an editable text field for one profile item, prefilled from the "PROFILE_LABEL" hint and
 * "PROFILE_TEXT" value in the fragment arguments. Position 14 switches the field to multi-line
 * input; every other position makes the keyboard's Done action press the positive button. The show
 * listener is given the dialog, this fragment and the position. saveProfileText trims the text and
 * puts it with the position into an Intent. It publishes that through the fragment result API
 * under "PROFILE_EDIT_KEY_REQUEST" and then dismisses.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.legacy.databinding.DialogProfileEditOtherBinding
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.widget.editorActionEvents

/**
 * その他設定項目編集ダイアログ
 */
class ProfileOtherEditDialog : DialogFragment() {

    /**
     * Assigned in onCreateDialog, so saveProfileText must only run after the dialog has been
     * created.
     */
    lateinit var binding: DialogProfileEditOtherBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val args = requireArguments()
        val inflater = layoutInflater
        // Inflated with a null root because the AlertDialog supplies the container through
        // setView.
        val v: View = inflater.inflate(R.layout.dialog_profile_edit_other, null, false)
        binding = DialogProfileEditOtherBinding.bind(v)

        val profileName = args.getString("PROFILE_LABEL")
        binding.inputLayout.hint = profileName
        val profileText = args.getString("PROFILE_TEXT")
        binding.editText.setText(profileText)

        // getInt returns 0 when the key is absent, so missing arguments fall into the single-line
        // branch.
        val position = args.getInt("PROFILE_POSITION")
        // position 14 is edited as a multi-line text area
        val isTextArea = position == 14
        if (isTextArea) {
            // With multi-line enabled, Enter inserts a newline instead of firing an editor action,
            // which is why the Done handling below is skipped for this case.
            binding.editText.setSingleLine(false)
            binding.editText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }

        val dialog = AlertDialog
            .Builder(activity)
            .setView(v)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .create()

        // Places the caret after the prefilled text; a null text gives position 0.
        binding.editText.setSelection(binding.editText.text?.length ?: 0)

        if (!isTextArea) {
            // The collector is tied to the fragment's lifecycleScope. getButton returns null until
            // the dialog is shown, hence the safe call.
            binding.editText.editorActionEvents()
                .filter { it.actionId == EditorInfo.IME_ACTION_DONE }
                .onEach { dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick() }
                .launchIn(lifecycleScope)
        }

        dialog.setOnShowListener(ProfileOtherEditShowListener(dialog, this, position))
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return dialog
    }

    internal fun saveProfileText(dialog: AlertDialog, position: Int) {
        // Read untrimmed and trimmed only when stored, e.g. "  abc \n" is saved as "abc".
        val text = binding.editText.text.toString()
        val data = Intent()
        data.putExtra("PROFILE_POSITION", position)
        data.putExtra("PROFILE_TEXT", text.trim())
        ProfileEditResult(3, Activity.RESULT_OK, data).apply {
            setFragmentResult("PROFILE_EDIT_KEY_REQUEST", bundleOf("PROFILE_EDIT_KEY_RESULT" to this))
        }
        dialog.dismiss()
    }

    companion object
}
