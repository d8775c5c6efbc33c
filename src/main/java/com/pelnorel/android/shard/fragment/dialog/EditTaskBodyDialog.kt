/*
 * Shows an editor dialog where the user writes or edits a task body, seeded with text, an
 * edit/create flag and a cursor position read from the fragment arguments. Pressing the register
 * item hides the keyboard and publishes the text and cursor position as an InputTaskBody under
 * KEY_REQUEST on the parent fragment manager. Back presses, from the key listener or, on API 33
 * and later, also from the back dispatcher, dismiss at once if the text is unchanged. Otherwise
 * they open a DiscardConfirmDialog, whose true result, caught by a listener registered on the
 * activity's fragment manager, dismisses this dialog.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.pelnorel.android.shard.legacy.databinding.DialogEditTaskBodyBinding
import com.pelnorel.android.shard.util.notExists
import jp.ecstudio.chatworkandroid.R
import kotlinx.parcelize.Parcelize

class EditTaskBodyDialog : Hilt_EditTaskBodyDialog() {

    /**
     * Assigned in onCreateDialog, so isBodyChanged and the result path must not run before the
     * dialog is created.
     */
    internal lateinit var binding: DialogEditTaskBodyBinding
    private var isEditMode = false
    private var taskIndex = 0
    /**
     * The original text from the arguments, kept as the baseline for isBodyChanged.
     */
    private var body = ""

    /**
     * Resolved lazily so the context is only needed once the fragment is attached; a missing
     * service ends in an IllegalStateException.
     */
    internal val inputMethodManager by lazy {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?: throw IllegalStateException("Can not get input method manager")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()

        binding = DialogEditTaskBodyBinding.inflate(layoutInflater)
        body = requireArguments().getString(ARG_TASK_BODY) ?: ""
        isEditMode = requireArguments().getBoolean(ARG_IS_EDIT_MODE)
        // Defaults to 0 when absent, placing the cursor at the start.
        taskIndex = requireArguments().getInt(ARG_TASK_INDEX)
        binding.toolbar.run {
            setTitle(if (isEditMode) R.string.task_edit else R.string.task_create)
            inflateMenu(R.menu.menu_edit_task_body)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.action_edit_task_body_close) {
                    dismissAllowingStateLoss()
                } else if (it.itemId == R.id.menu_register) {
                    inputMethodManager.hideSoftInputFromWindow(binding.editText.windowToken, 0)
                    // selectionStart carries the cursor position back to the caller along with the
                    // text.
                    val task = InputTaskBody(binding.editText.text.toString(), binding.editText.selectionStart)
                    parentFragmentManager.setFragmentResult(KEY_REQUEST, bundleOf(KEY_RESULT to task))
                    dismissAllowingStateLoss()
                }
                // Returning true marks every menu click as handled, including unknown items.
                true
            }
        }
        binding.editText.setText(body)
        // Must follow setText so the index refers to the loaded text.
        binding.editText.setSelection(taskIndex)
        activity?.supportFragmentManager?.apply {
            // Tied to this dialog's lifecycle, so the listener goes away with it; a false result
            // leaves the editor open.
            setFragmentResultListener(DiscardConfirmDialog.KEY_REQUEST, this@EditTaskBodyDialog) { _, result ->
                if (result.getBoolean(DiscardConfirmDialog.KEY_RESULT)) {
                    dismissAllowingStateLoss()
                }
            }
        }
        return AlertDialog.Builder(context, R.style.AppTheme).run {
            setView(binding.root)
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
                    if (isBodyChanged()) {
                        showDiscardChangeDialog()
                    } else {
                        dismissAllowingStateLoss()
                    }
                    true
                } else {
                    false
                }
            }
            create()
        }.also { dialog ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                dialog.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT
                ) {
                    if (isBodyChanged()) {
                        showDiscardChangeDialog()
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    internal fun showDiscardChangeDialog() {
        activity?.supportFragmentManager?.notExists("DiscardConfirmDialog") { tag ->
            DiscardConfirmDialog.newInstance(true).show(this, tag)
        }
    }

    /**
     * For example, original "abc" edited to "abcd" gives true, while deleting back to "abc" gives
     * false again.
     */
    internal fun isBodyChanged(): Boolean {
        return body != binding.editText.text.toString()
    }

    /**
     * Parcelable so it can travel inside the result Bundle.
     */
    @Parcelize
    data class InputTaskBody(val body: String, val index: Int) : Parcelable

    companion object {

        private const val ARG_TASK_BODY = "TASK_BODY"
        private const val ARG_IS_EDIT_MODE = "IS_EDIT_MODE"
        private const val ARG_TASK_INDEX = "TASK_INDEX"

        val KEY_REQUEST = "EditTaskBodyDialog" + "KEY_REQUEST"
        const val KEY_RESULT = "EditTaskBodyDialog" + "KEY_RESULT"
    }
}
