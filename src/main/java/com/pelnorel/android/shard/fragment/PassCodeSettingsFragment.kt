/*
 * Runs a pass-code entry screen: it binds the view model to the layout, focuses the pass-code
 * field and, outside alphanumeric mode, submits once four or more characters are entered. Event
 * flows from the view model are collected in the view lifecycle scope. Reset and done events
 * finish the host activity, and done also sets RESULT_OK. Message events show a notice, failure
 * events refocus the field and reopen the keyboard, and confirm events hide it.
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
import com.pelnorel.android.shard.legacy.databinding.FragmentPassCodeSettingsBinding
import com.pelnorel.android.shard.viewmodel.PassCodeSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dispatch.PassCodeKeyListener

@AndroidEntryPoint
internal class PassCodeSettingsFragment : Hilt_PassCodeSettingsFragment() {
    companion object {
        const val TAG = "PassCodeSettingsFragment"
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so requireContext is only called on first use; throws if the service is missing or is
     * not an InputMethodManager.
     */
    private val inputMethodManagerLazy = lazy {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?: throw IllegalStateException("Can not get input method manager")
    }

    private val _binding: FragmentPassCodeSettingsBinding? by dataBinding()

    /**
     * checkNotNull throws IllegalStateException whenever the delegated binding is null.
     */
    private val binding: FragmentPassCodeSettingsBinding
        get() = checkNotNull(_binding)

    internal val viewModel: PassCodeSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        viewModel.updateInputMode()

        binding.passcodeEditText.requestFocus()
        binding.passcodeEditText.setOnKeyListener(PassCodeKeyListener(this, 2))
        // Reads the length from the view model, not the edit text. For example, outside
        // alphanumeric mode a fourth digit makes the length 4 and calls onNextClicked, while
        // alphanumeric input never submits here.
        binding.passcodeEditText.doAfterTextChanged {
            val passcode = viewModel.passCodeInput.value
            if (passcode != null && !viewModel.alphanumericMode && passcode.length >= 4) {
                viewModel.onNextClicked()
            }
        }
        // These collectors stop when the view lifecycle scope is cancelled.
        viewModel.resetEvents.filter { !isDetached }.onEach {
            activity?.finish()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.doneEvents.onEach {
            activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.messageEvents.onEach {
            if (!isDetached) {
                (activity ?: return@onEach).showNotice(false, it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.failureEvents.onEach {
            binding.passcodeEditText.requestFocus()
            // The keyboard is shown 100 ms later on the main looper, after the focus request
            // above.
            mainHandler.postDelayed(
                { inputMethodManagerLazy.value.showSoftInput(binding.passcodeEditText, InputMethodManager.SHOW_IMPLICIT) },
                100
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.confirmEvents.onEach {
            inputMethodManagerLazy.value.hideSoftInputFromWindow(binding.passcodeEditText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
