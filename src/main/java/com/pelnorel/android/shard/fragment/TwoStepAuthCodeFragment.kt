/*
 * Runs the one-time code entry screen of two-step sign-in. It shares state with its host activity
 * through an activity-scoped TwoStepAuthViewModel and hands actions to the host through
 * TwoStepAuthAction. onAttach must succeed first, because every later host call depends on the
 * cast made there. onViewCreated then wires text-change, editor-action and click flows into
 * lifecycleScope. The keyboard Done action and the next button both end in submitCode.
 */
package com.pelnorel.android.shard.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.databinding.FragmentTwoStepAuthCodeBinding
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.throttleFirst
import com.pelnorel.android.shard.fragment.internal.TwoStepAuthAction
import com.pelnorel.android.shard.viewmodel.MfaType
import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.afterTextChangeEvents
import ru.ldralighieri.corbind.widget.editorActionEvents

class TwoStepAuthCodeFragment : Fragment(R.layout.fragment_two_step_auth_code) {
    /**
     * Lazy, so the service is looked up only on first use, when the fragment is already attached;
     * a failed cast throws.
     */
    private val inputMethodManager: InputMethodManager by lazy {
        requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as? InputMethodManager
            ?: throw IllegalStateException("Can not get ${InputMethodManager::class.java.simpleName}")
    }

    private val _binding by dataBinding<FragmentTwoStepAuthCodeBinding>()
    /**
     * Throws IllegalStateException if read while _binding is null.
     */
    private val binding: FragmentTwoStepAuthCodeBinding get() = checkNotNull(_binding)

    /**
     * activityViewModels gives this fragment the same instance the activity and its other
     * fragments get.
     */
    private val viewModel: TwoStepAuthViewModel by activityViewModels()
    private lateinit var twoStepAuthAction: TwoStepAuthAction

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws IllegalArgumentException when the host does not implement TwoStepAuthAction.
        twoStepAuthAction = requireNotNull(context as? TwoStepAuthAction) {
            "Context is must be implements TwoStepAuthAction interface"
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackMfaOpen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        (activity as? AppCompatActivity)?.setTitle(R.string.two_step_auth_code_title)

        // Caps the entered code at 6 characters.
        binding.codeEditText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(6)
        )
        // isError starts true for every mfaType except TOTP, before updateMessage is called.
        viewModel.isError.value = viewModel.mfaType != MfaType.TOTP
        viewModel.updateMessage()

        binding.codeEditText
            .afterTextChangeEvents()
            .onEach {
                // Re-evaluated after each text change, so isLoading follows isCodeValid as the
                // user types.
                viewModel.isLoading.value = viewModel.isCodeValid
            }
            .launchIn(lifecycleScope)

        binding.codeEditText
            .editorActionEvents()
            .filter {
                // Only the Done action submits, and only when isCodeValid holds.
                it.actionId == EditorInfo.IME_ACTION_DONE
            }.filter { viewModel.isCodeValid }
            .onEach { submitCode() }
            .launchIn(lifecycleScope)

        // Unlike Done, the button is not gated on isCodeValid; submitCode checks only that the
        // code is non-empty.
        binding.nextButton
            .clicks()
            .throttleFirst(1000)
            .onEach { submitCode() }
            .launchIn(lifecycleScope)

        binding.supportButton
            .clicks()
            .throttleFirst(1000)
            .onEach {
                viewModel.trackAction("mfa_tap_resend_sms_code")
                twoStepAuthAction.setLoading(false)
            }
            .launchIn(lifecycleScope)

        binding.backupCodeButton.setOnClickListener {
            twoStepAuthAction.showError(TwoStepAuthBackupCodeFragment.TAG)
        }
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for other items leaves them to other handlers. The provider is
                // active only while the view is RESUMED and is removed with viewLifecycleOwner.
                return if (!isDetached && activity != null && menuItem.itemId == android.R.id.home) {
                    activity?.finish()
                    true
                } else {
                    false
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    private fun submitCode() {
        // A null input becomes an empty string, so nothing is tracked or sent.
        val code = viewModel.codeInput.value.orEmpty()
        if (code.isNotEmpty()) {
            viewModel.trackAction("mfa_tap_send")
            // The token is null when no view has focus, in which case hiding the keyboard is
            // skipped and the code is still submitted.
            val token = activity?.window?.currentFocus?.windowToken
            if (token != null) {
                inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            twoStepAuthAction.submitCode(code, viewModel.mfaType)
        }
    }

    companion object {
        val TAG = TwoStepAuthCodeFragment::class.java.simpleName
    }
}
