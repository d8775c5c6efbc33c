/*
 * Handles entry of a recovery code during two-step authentication. State lives in the
 * activity-scoped TwoStepAuthViewModel, so sibling fragments share it. When the view is created,
 * the fragment seeds the view model flags from the MFA type and the options, then wires up the
 * text, key, click and menu events. Code submission and navigation go through the hosting
 * activity, which must implement TwoStepAuthAction. The Enter key and the next button both submit
 * through submitBackupCode, which ignores empty input.
 */
package com.pelnorel.android.shard.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.databinding.FragmentTwoStepAuthBackupCodeBinding
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.throttleFirst
import com.pelnorel.android.shard.fragment.internal.TwoStepAuthAction
import com.pelnorel.android.shard.viewmodel.MfaType
import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.afterTextChangeEvents

class TwoStepAuthBackupCodeFragment : Fragment(R.layout.fragment_two_step_auth_backup_code) {
    /**
     * Resolved on first use, so an activity must be attached by then; throws if the service is not
     * an InputMethodManager.
     */
    private val inputMethodManager by lazy {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager ?: throw IllegalStateException("Can not get ${InputMethodManager::class.java.simpleName}")
    }

    private lateinit var twoStepAuthAction: TwoStepAuthAction
    private val viewModel: TwoStepAuthViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing here ensures that the lateinit twoStepAuthAction is set before any listener
        // reads it.
        if (context is TwoStepAuthAction) {
            twoStepAuthAction = context
        } else {
            throw IllegalArgumentException("Context is must be implements TwoStepAuthAction interface")
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs the event again.
        viewModel.trackAction("mfa_backup_open")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        (activity as? AppCompatActivity)?.setTitle(R.string.two_step_auth_backup_code_title)

        // With TOTP, isCodeSent becomes false and isSuccess true. Any other type, such as SMS,
        // gives the reverse: isCodeSent true, isSuccess false.
        val isTotp = viewModel.mfaType == MfaType.TOTP
        viewModel.isCodeSent.value = !isTotp
        viewModel.isSuccess.value = isTotp
        // Only the exact option string "fallback_sms" enables the fallback.
        viewModel.isFallbackAvailable.value = viewModel.options.contains("fallback_sms")

        binding.codeEditText
            .afterTextChangeEvents()
            .onEach {
                // The code is read from viewModel.codeInput, not from the event. An 8-character
                // value sets isSmsSent true, and any other length sets it false.
                val code = viewModel.codeInput.value.orEmpty()
                val isBackupCode = code.length == 8
                viewModel.isSmsSent.value = isBackupCode
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Only the key-up of Enter submits and consumes the event. Key-down and other keys return
        // false, so the EditText's default handling still runs.
        binding.codeEditText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        submitBackupCode()
                        true
                    }
                    else -> false
                }
            } else {
                false
            }
        }
        binding.nextButton
            .clicks()
            .throttleFirst(1000)
            .onEach {
                submitBackupCode()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.primaryButton.setOnClickListener {
            viewModel.trackAction("mfa_backup_tap_get_support")

            twoStepAuthAction.onCancel()
        }
        binding.cancelButton.setOnClickListener {
            // isTotp was captured when the view was created, so the event name and the target
            // below follow the MFA type at that time.
            viewModel.trackAction(if (isTotp) "mfa_backup_tap_cancel" else "mfa_backup_tap_cancel_sms")

            if (isTotp) {
                twoStepAuthAction.showError(TwoStepAuthCodeFragment.TAG)
            } else {
                twoStepAuthAction.showError(TwoStepAuthReservePhoneSendFragment.TAG)
            }
        }
        binding.backupButton.setOnClickListener {
            twoStepAuthAction.showError(TwoStepAuthCodeFragment.TAG)
        }
        binding.supportButton.setOnClickListener {
            viewModel.trackAction("mfa_backup_tap_get_support")

            twoStepAuthAction.onCancel()
        }

        // Bound to viewLifecycleOwner at RESUMED, so this provider handles items only while the
        // fragment is resumed and is removed with the view.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returning false lets the activity or other providers handle the item.
                    return if (isDetached || activity == null) {
                        false
                    } else {
                        when (menuItem.itemId) {
                            // The up button returns to TwoStepAuthCodeFragment, the same target as
                            // backupButton.
                            android.R.id.home -> {
                                twoStepAuthAction.showError(TwoStepAuthCodeFragment.TAG)
                                true
                            }
                            else -> {
                                false
                            }
                        }
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    private fun submitBackupCode() {
        // A null input counts as empty, and empty input neither tracks an event nor submits.
        val inputCode = viewModel.codeInput.value ?: ""

        // Hide the software keyboard before submitting the code.
        if (inputCode.isNotEmpty()) {
            viewModel.trackAction("mfa_backup_tap_send")

            // If nothing has focus, hiding the keyboard is skipped but the code is still
            // submitted.
            activity?.window?.currentFocus?.windowToken?.let { windowToken ->
                inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }

            // The type is always RECOVERY_CODE here, whatever viewModel.mfaType holds.
            twoStepAuthAction.submitCode(inputCode, MfaType.RECOVERY_CODE)
        }
    }

    private val _binding by dataBinding<FragmentTwoStepAuthBackupCodeBinding>()
    /**
     * Throws IllegalStateException if read while the delegate yields null.
     */
    private val binding get() = checkNotNull(_binding)

    companion object {
        const val TAG = "TwoStepAuthBackupCodeFragment"
    }
}
