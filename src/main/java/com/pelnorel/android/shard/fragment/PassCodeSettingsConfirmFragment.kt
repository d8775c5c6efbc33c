/*
 * Confirms a pass code typed on a settings screen and reports success to the hosting activity. The
 * view model holds the input and verifies it. The fragment binds the view model to the layout and
 * starts verification from text changes or the second button. It reacts to the view model's
 * error-message, error-event and unlock-event flows. An unlock sets RESULT_OK and finishes the
 * activity, while cancel only finishes it.
 */
package com.pelnorel.android.shard.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.legacy.databinding.FragmentPassCodeSettingsConfirmBinding
import com.pelnorel.android.shard.viewmodel.PassCodeSettingsConfirmViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.PassCodeKeyListener
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

@AndroidEntryPoint
class PassCodeSettingsConfirmFragment : Hilt_PassCodeSettingsConfirmFragment() {

    companion object {
        const val TAG = "PassCodeSettingsConfirmFragment"
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Lazy, so requireContext runs on first use, after the fragment is attached; it throws
     * IllegalStateException if the service is not an InputMethodManager.
     */
    private val inputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: throw IllegalStateException("Can not get input method manager")
    }

    private val _binding by dataBinding<FragmentPassCodeSettingsConfirmBinding>()
    /**
     * Fails fast with IllegalStateException whenever the delegate yields null.
     */
    private val binding get() = checkNotNull(_binding)
    internal val viewModel by viewModels<PassCodeSettingsConfirmViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        binding.passcodeEditText.requestFocus()
        binding.passcodeEditText.setOnKeyListener(
            PassCodeKeyListener(
                this,
                1
            )
        )

        // In numeric mode the pass code is verified as soon as four digits are entered
        binding.passcodeEditText.doAfterTextChanged {
            // Guards the non-null assertion below, so an unset input is ignored rather than
            // throwing.
            if (viewModel.passCodeInput.value == null) {
                return@doAfterTextChanged
            }

            // For example "123" does nothing and "1234" verifies; because the check is >= 4, any
            // longer input verifies again on each change. Alphanumeric input is verified only
            // through the second button.
            if (!viewModel.isAlphanumericMode && viewModel.passCodeInput.value!!.length >= 4) {
                viewModel.verifyPassCode()
            }
        }

        // All flows are collected in the view lifecycle scope, so collection stops when the view
        // is destroyed.
        viewModel.errorMessage
            .onEach {
                // Skips the notice once the fragment is detached.
                if (!isDetached) {
                    activity?.showNotice(false, it)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errorEvent
            .onEach {
                binding.passcodeEditText.requestFocus()
                // The keyboard is shown 100 ms after requestFocus, on a later main-thread message,
                // so the call runs after focus has moved to the field.
                handler.postDelayed({
                    inputMethodManager.showSoftInput(binding.passcodeEditText, InputMethodManager.SHOW_IMPLICIT)
                }, 100)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.unlockEvent
            .onEach {
                activity?.apply {
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.passcodeCancel.clicks()
            .filter { !isDetached }
            .onEach {
                activity?.finish()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Verifies regardless of mode or input length.
        binding.buttonSecond.clicks()
            .onEach {
                viewModel.verifyPassCode()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
