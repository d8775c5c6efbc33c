/*
 * Shows the screen that offers sending a code to the reserve phone during two-step authentication,
 * reading and writing state through the TwoStepAuthViewModel it shares with its host activity. The
 * host must implement TwoStepAuthAction, which onAttach checks, because the send button and the
 * toolbar home button both report back through it. onViewCreated binds the view model, fills the
 * message with the fallback number, throttles send taps and registers a home-button handler tied
 * to the view lifecycle. onResume logs an open event each time the screen returns to the
 * foreground.
 */
package com.pelnorel.android.shard.fragment

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.databinding.FragmentTwoStepAuthReservePhoneSendBinding
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.throttleFirst
import com.pelnorel.android.shard.fragment.internal.TwoStepAuthAction
import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

class TwoStepAuthReservePhoneSendFragment : Fragment(R.layout.fragment_two_step_auth_reserve_phone_send) {

    companion object {
        const val TAG = "TwoStepAuthReservePhoneSendFragment"
    }

    /**
     * Scoped to the activity, so this fragment shares the same instance, with its message and
     * fallback number, with any other fragment of that activity.
     */
    private val viewModel: TwoStepAuthViewModel by activityViewModels()
    private lateinit var twoStepAuthAction: TwoStepAuthAction

    private val _binding: FragmentTwoStepAuthReservePhoneSendBinding? by this.dataBinding()
    /**
     * Throws IllegalStateException when read while the delegate holds no binding.
     */
    private val binding: FragmentTwoStepAuthReservePhoneSendBinding
        get() = checkNotNull(_binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host without this interface fails at attach time, before the lateinit field can be
        // read unset.
        if (context is TwoStepAuthAction) {
            twoStepAuthAction = context
        } else {
            throw IllegalArgumentException(
                "Context is must be implements TwoStepAuthAction interface"
            )
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.trackAction("mfa_backup_sms_open")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        (activity as? AppCompatActivity)?.setTitle(R.string.two_step_auth_reserve_phone_title)
        viewModel.message.value = viewModel.getApplication<Application>()
            .getString(R.string.two_step_auth_reserve_phone_message, viewModel.fallbackNumber)
        binding.sendButton
            .clicks()
            .throttleFirst(1000)
            .onEach {
                viewModel.trackAction("mfa_backup_sms_tap_send")
                twoStepAuthAction.setLoading(true)
            }.launchIn(lifecycleScope)

        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // do nothing
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Acts only on the home item while the fragment is still attached to an
                    // activity; returning false leaves other items to other providers or the
                    // activity.
                    return if (!this@TwoStepAuthReservePhoneSendFragment.isDetached &&
                        this@TwoStepAuthReservePhoneSendFragment.activity != null &&
                        menuItem.itemId == android.R.id.home
                    ) {
                        twoStepAuthAction.showError(TwoStepAuthBackupCodeFragment.TAG)
                        true
                    } else {
                        false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
}
