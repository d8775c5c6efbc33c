/*
 * Shows an alert dialog for editing a profile ID, filled in from the "PELNOREL_ID" argument with
 * the cursor placed at the end. Once the dialog is shown, every text change is checked through the
 * view model. The OK button stays disabled until a check succeeds, and a failed check shows one of
 * two error messages on the input layout. Pressing OK sends the trimmed ID back as a fragment
 * result and closes the dialog. Both flows are collected in the fragment's lifecycle scope.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.shard.legacy.databinding.DialogProfileEditChatworkidBinding
import com.pelnorel.android.shard.viewmodel.ProfilePelnorelIdEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.textChanges

@AndroidEntryPoint
class ProfilePelnorelIdEditDialog : Hilt_ProfilePelnorelIdEditDialog() {

    /**
     * Records any throwable that reaches the catch step of the validation flow.
     */
    @Inject
    lateinit var logger: Logger
    
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Scoped to this dialog fragment, so its state lasts as long as the fragment does.
     */
    private val viewModel by viewModels<ProfilePelnorelIdEditViewModel>()

    /**
     * Assigned in onCreateDialog. The flow lambdas and listeners read it later, so it must be set
     * before the dialog is shown.
     */
    private lateinit var binding: DialogProfileEditChatworkidBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val arguments = requireArguments()
        // Inflated with no parent because the AlertDialog provides the container through setView.
        val view = layoutInflater.inflate(R.layout.dialog_profile_edit_chatworkid, null, false)
        binding = DialogProfileEditChatworkidBinding.bind(view)
        // If the argument is absent this is null, and setText(null) leaves the field empty.
        val currentPelnorelId = arguments.getString("PELNOREL_ID")
        
        binding.editText.apply {
            setText(currentPelnorelId)
            // Puts the cursor after the existing text. A null text gives position 0.
            setSelection(text?.length ?: 0)
        }
        
        // The button listeners are null here because the flows below take over clicks once the
        // buttons exist.
        val alertDialog = AlertDialog.Builder(activity)
            .setView(view)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .create()

        // Set up onShowListener for handling button clicks and validation
        alertDialog.setOnShowListener {
            // getButton only returns the buttons after the dialog is shown, which is why this
            // setup runs inside the show listener.
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)

            // The emitted value is ignored. The map step reads the field's current text instead.
            binding.editText.textChanges()
                // Disable the OK button while the input is being validated
                .onEach { positiveButton.isEnabled = false }
                .map { viewModel.isValidPelnorelId(binding.editText.text.toString()) }
                .onEach { result ->
                    if (result.success) {
                        // A successful result clears any error left from an earlier failed check.
                        binding.inputLayout.apply {
                            isErrorEnabled = false
                            error = null
                        }

                        positiveButton.isEnabled = true

                        // Reset background color
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On API 29 and above, BlendModeColorFilter is used. Older versions
                            // fall back to the PorterDuff overload below, which gives the same
                            // SRC_IN tint.
                            binding.editText.background?.let { background ->
                                background.colorFilter = BlendModeColorFilter(
                                    ContextCompat.getColor(requireContext(), R.color.alice_050),
                                    BlendMode.SRC_IN
                                )
                            }
                        } else {
                            binding.editText.background?.let { background ->
                                @Suppress("DEPRECATION")
                                background.setColorFilter(
                                    ContextCompat.getColor(requireContext(), R.color.alice_050),
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                        }
                    } else {
                        // Keeps OK disabled whenever the current text fails validation.
                        positiveButton.isEnabled = false

                        binding.inputLayout.apply {
                            isErrorEnabled = true
                            // errorType 0 shows the "already in use" message and 1 shows the "too
                            // long" message. Any other value throws, and the catch step below
                            // handles it.
                            error = when (result.errorType) {
                                0 -> requireContext().getString(R.string.err_chatworkid_already_in_use)
                                1 -> requireContext().getString(R.string.err_chatworkid_toolong)
                                else -> throw IllegalStateException("Invalid error type")
                            }
                        }

                        binding.inputLayout.isErrorEnabled = true
                    }
                }
                .catch { th ->
                    logger.logWithError(TAG, th)

                    // After catch, the upstream flow has ended, so later edits are not checked
                    // again and OK stays disabled.
                    positiveButton.isEnabled = false

                    binding.inputLayout.apply {
                        isErrorEnabled = true
                        error = getString(R.string.raise_error)
                    }
                }
                .launchIn(lifecycleScope)

            // Setting this click listener replaces the dialog's own button handler, so the dialog
            // does not close by itself; it closes through the dismiss call below.
            positiveButton.clicks()
                .onEach {
                    // The ID is trimmed before it is sent, so leading or trailing spaces are never
                    // returned.
                    val text = binding.editText.text.toString().trim()
                    val intent = Intent().apply {
                        putExtra("PELNOREL_ID", text)
                    }
                    val profileEditResult = ProfileEditResult(
                        1,
                        Activity.RESULT_OK,
                        intent
                    )
                    // The listener must use these same request and result keys. It receives
                    // request code 1 and RESULT_OK, with the ID in the "PELNOREL_ID" extra.
                    setFragmentResult(
                        "PROFILE_EDIT_KEY_REQUEST",
                        bundleOf("PROFILE_EDIT_KEY_RESULT" to profileEditResult)
                    )
                    // Called only after the result is posted, so the listener gets the result
                    // before the dialog goes away.
                    alertDialog.dismiss()
                }
                .launchIn(lifecycleScope)
        }

        // Asks for the keyboard to be visible when the dialog window takes focus.
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        return alertDialog
    }

    companion object {
        /**
         * Tag passed to the logger with errors from the validation flow.
         */
        private const val TAG = "ProfilePelnorelIdEditDialog"
    }
}
