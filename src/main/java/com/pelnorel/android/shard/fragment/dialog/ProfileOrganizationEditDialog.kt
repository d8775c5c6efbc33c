/*
 * Shows an alert dialog for editing an organization name, with an option to use a provided name
 * instead. The arguments ORG_NAME, PROVIDED_ORG_NAME and USE_PROVIDED fill the text field and the
 * check view, and the check view decides whether the field can be edited. Confirming, by the
 * positive button or the keyboard's Done action, packs the values into an Intent under the same
 * keys. That Intent is posted as a fragment result under PROFILE_EDIT_KEY_REQUEST, then the dialog
 * closes. The click and editor-action flows all run in the fragment's lifecycleScope.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.legacy.databinding.DialogProfileEditOrgBinding
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.editorActionEvents

class ProfileOrganizationEditDialog : DialogFragment() {


    // ==================================================
    // Fields
    // ==================================================

    internal lateinit var binding: DialogProfileEditOrgBinding


    // ==================================================
    // DialogFragment
    // ==================================================

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val context = requireActivity()
        val args = requireArguments()

        // No parent is given because setView attaches this root to the dialog later.
        val root = layoutInflater.inflate(R.layout.dialog_profile_edit_org, null, false)
        binding = DialogProfileEditOrgBinding.bind(root)

        // Extract data from bundle
        val orgName = args.getString("ORG_NAME") ?: ""
        val providedOrgName = args.getString("PROVIDED_ORG_NAME") ?: ""
        val useProvided = args.getBoolean("USE_PROVIDED", false)

        // Setup provided organization name view
        binding.profileEditOrgProvided.run {
            text = providedOrgName
            clicks().onEach {
                // The state is read before it is toggled, so the field becomes editable exactly
                // when the provided name is unchecked.
                val checked = binding.profileEditOrgProvided.isChecked
                binding.editText.isEnabled = checked
                binding.profileEditOrgProvided.isChecked = !checked
            }.launchIn(lifecycleScope)
        }

        // Setup organization name edit text
        binding.editText.run {
            setText(orgName)
            // Places the cursor after the prefilled name, or at 0 when it is empty.
            setSelection(text?.length ?: 0)
        }

        binding.editText.isEnabled = !useProvided
        binding.profileEditOrgProvided.isChecked = useProvided

        // With no provided name, the option is hidden and only the typed name applies.
        if (providedOrgName.isBlank()) {
            binding.profileEditOrgProvided.visibility = View.GONE
        }

        val dialog = AlertDialog.Builder(context)
            .setView(root)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .create()

        // The keyboard's Done action triggers the positive button
        binding.editText.editorActionEvents()
            .filter { it.actionId == EditorInfo.IME_ACTION_DONE }
            .onEach {
                // The safe call covers the case where the button does not exist yet because the
                // dialog has not been shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            }.launchIn(lifecycleScope)

        // The positive button delivers the edited values as the fragment result
        dialog.setOnShowListener {
            // This is wired on show because getButton returns null before then, and clicks()
            // replaces the button's default click handling.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).clicks().onEach {
                val editedOrgName = binding.editText.text.toString()

                val intent = Intent()
                // Only the typed name is trimmed; the provided name is returned as received.
                intent.putExtra("ORG_NAME", editedOrgName.trim())
                intent.putExtra("PROVIDED_ORG_NAME", providedOrgName)
                intent.putExtra("USE_PROVIDED", binding.profileEditOrgProvided.isChecked)
                val result = ProfileEditResult(2, Activity.RESULT_OK, intent)
                setFragmentResult(
                    "PROFILE_EDIT_KEY_REQUEST",
                    bundleOf("PROFILE_EDIT_KEY_RESULT" to result)
                )
                // The dismiss is explicit because the replaced click handler no longer closes the
                // dialog.
                dialog.dismiss()
            }.launchIn(lifecycleScope)
        }

        // Opens the keyboard as soon as the dialog appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        return dialog
    }


    // ==================================================
    // Companion object
    // ==================================================

    companion object

}
