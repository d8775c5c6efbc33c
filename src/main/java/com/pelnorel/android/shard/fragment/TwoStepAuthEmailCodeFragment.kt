/*
 * Shows the two-step sign-in screen where the user types the emailed code. It shares
 * TwoStepAuthViewModel with the host activity and reports results to that activity through
 * TwoStepAuthAction. onAttach must store that action before onViewCreated runs. onViewCreated then
 * wires the text field, the keyboard Done key and the button to sendEmailCode. sendEmailCode
 * passes the view model's codeInput and mfaType to submitCode.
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
import com.pelnorel.android.shard.databinding.FragmentTwoStepAuthEmailCodeBinding
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.throttleFirst
import com.pelnorel.android.shard.fragment.internal.TwoStepAuthAction
import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.afterTextChangeEvents
import ru.ldralighieri.corbind.widget.editorActionEvents

class TwoStepAuthEmailCodeFragment : Fragment(R.layout.fragment_two_step_auth_email_code) {

    companion object {
        const val TAG = "TwoStepAuthEmailCodeFragment"
    }

    /**
     * Reading binding while the dataBinding delegate yields null throws IllegalStateException.
     */
    private val _binding: FragmentTwoStepAuthEmailCodeBinding? by dataBinding()
    private val binding: FragmentTwoStepAuthEmailCodeBinding
        get() = checkNotNull(_binding)
    /**
     * Scoped to the activity, so every fragment in the same host gets this one instance.
     */
    private val viewModel: TwoStepAuthViewModel by activityViewModels()

    private lateinit var twoStepAuthAction: TwoStepAuthAction
    /**
     * Resolved on the first keyboard hide, and throws if the service is not an InputMethodManager.
     */
    private val inputMethodManager by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: throw IllegalStateException("Can not get ${InputMethodManager::class.java.simpleName}")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement TwoStepAuthAction, or attaching fails with
        // IllegalArgumentException.
        twoStepAuthAction = if (context is TwoStepAuthAction) {
            context
        } else {
            throw IllegalArgumentException("Context is must be implements TwoStepAuthAction interface")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background is tracked again.
        viewModel.trackMfaOpen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)

        (activity as? AppCompatActivity)?.setTitle(R.string.two_step_auth_email_code_title)

        with(binding.emailCodeEditText) {
            // Caps input at 6 characters, so a longer paste is cut to its first six.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        }

         viewModel.updateMessage()

        binding.emailCodeEditText.afterTextChangeEvents()
            .onEach {
                // On each edit, isLoading takes the current isCodeValid value.
                viewModel.isLoading.value = viewModel.isCodeValid
            }.launchIn(lifecycleScope)

        // The Done key submits only while isCodeValid is true, but the button below skips that
        // check.
        binding.emailCodeEditText.editorActionEvents()
            .filter { it.actionId == EditorInfo.IME_ACTION_DONE }
            .filter { viewModel.isCodeValid }
            .onEach { sendEmailCode() }
            .launchIn(lifecycleScope)

        binding.primaryButton.clicks()
            .throttleFirst(1000)
            .onEach { sendEmailCode() }
            .launchIn(lifecycleScope)

        binding.supportButton.setOnClickListener {
            twoStepAuthAction.onCancel()
        }
        // Registered against the view lifecycle and active only while RESUMED, so it is removed
        // along with the view.
        requireActivity().addMenuProvider(object: MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns false when the fragment has no activity, leaving the item unhandled
                // here.
                return if (isDetached || activity == null) {
                    false
                } else {
                    when (menuItem.itemId) {
                        android.R.id.home -> {
                            // Up closes the whole activity rather than going back to an earlier
                            // fragment.
                            activity?.finish()
                            true
                        }
                        else -> false
                    }
                }
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    fun sendEmailCode() {
        val code = viewModel.codeInput.value.orEmpty()
        // An empty code does nothing: no tracking, the keyboard stays open and nothing is
        // submitted.
        if (code.isEmpty().not()) {
            viewModel.trackAction("mfa_email_tap_send")
            // The keyboard is hidden only when some view in the window holds focus.
            activity?.window?.currentFocus?.windowToken?.run {
                inputMethodManager.hideSoftInputFromWindow(this, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            twoStepAuthAction.submitCode(code, viewModel.mfaType)
        }
    }
}
