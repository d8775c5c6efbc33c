/*
 * Hosts the SMS contact-invite screen: a Compose screen is bound to the view model's state and
 * phone-number flows, and taps and text changes go back to the view model. The view model's state
 * stream drives the side effects. Input logs a validation-error event, and Share hides the
 * keyboard and opens an SMS intent built from the phone number held in the view model's saved
 * state. A separate effects stream closes the activity on back. Every tracking event carries the
 * "display_source" intent extra as its source.
 */
package com.pelnorel.android.shard.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.domain.contact.invite.ContactInviteBySmsEffect
import com.pelnorel.android.domain.contact.invite.ContactInviteBySmsState
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.ui.sms.ContactInviteSmsIntentBuilder
import com.pelnorel.android.shard.view.composable.contact.invite.ContactInviteSmsScreen
import com.pelnorel.android.shard.viewmodel.ContactInviteSmsViewModel
import com.pelnorel.android.tracker.generated.ContactInviteBySmsTracker
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContactInviteSmsActivity : Hilt_ContactInviteSmsActivity() {
    private val viewModel: ContactInviteSmsViewModel by viewModels()

    /**
     * Read once, on first use. A missing intent or extra becomes an empty string, so tracking
     * events always get a source value.
     */
    private val source by lazy {
        intent?.getStringExtra("display_source").orEmpty()
    }

    private val inputMethodManager by lazy {
        // Fetched only when the Share state first needs to hide the keyboard. A null or unexpected
        // service type throws here instead of being ignored.
        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: throw IllegalStateException("Can not get InputMethodManager")
    }

    /**
     * Lazy because trackingService is a lateinit field that Hilt injects during super.onCreate.
     * Building the tracker before that would throw UninitializedPropertyAccessException.
     */
    private val tracker by lazy {
        ContactInviteBySmsTracker(trackingService)
    }

    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var contactInviteSmsIntentBuilder: ContactInviteSmsIntentBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ContactInviteSmsScreen(
                onBack = viewModel::onActionArrowBackTapped,
                onInvite = {
                    viewModel.onActionInviteContactBySmsButtonTapped()
                    (tracker.trackingService as TDTrackingService).trackEventWithValue(
                        "contact_invite_by_sms_tap_send_invite_sms_button",
                        0L,
                        linkedMapOf<String, Any>("source" to source),
                    )
                },
                onPhoneNumberChange = viewModel::onContactInvitePhoneNumberChanged,
                inviteSmsStateFlow = viewModel.state.collectAsStateWithLifecycle(),
                phoneNumberState = viewModel.phoneNumber.collectAsStateWithLifecycle(),
            )
        }
        (tracker.trackingService as TDTrackingService).trackEventWithValue(
            "contact_invite_by_sms_show_view",
            0L,
            linkedMapOf<String, Any>("source" to source),
        )
        // This collector lives as long as lifecycleScope and reacts to each state emission,
        // separately from the UI's own collection.
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is ContactInviteBySmsState.Input -> {
                        (tracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_invite_by_sms_tap_send_invite_sms_button_has_validation_error",
                            0L,
                            linkedMapOf<String, Any>("source" to source),
                        )
                    }

                    is ContactInviteBySmsState.Share -> {
                        // The keyboard is hidden only when some view holds focus, since without a
                        // window token there is nothing to hide it from.
                        window.currentFocus?.windowToken?.let {
                            inputMethodManager.hideSoftInputFromWindow(
                                it,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }

                        // Runs in its own coroutine, so building and starting the intent does not
                        // hold up the outer state collection.
                        lifecycleScope.launch {
                            // An absent "KEY_PHONE_NUMBER" entry falls back to an empty string,
                            // and the intent is still built with it.
                            val phoneNumber =
                                viewModel.savedStateHandle.get<String>(
                                    "KEY_PHONE_NUMBER"
                                )
                                    ?: ""
                            contactInviteSmsIntentBuilder.build(phoneNumber).also {
                                try {
                                    startActivity(it)
                                    // The number is cleared only after startActivity returns. If
                                    // no app can handle the intent, the number is kept for a retry
                                    // and a notice is shown instead.
                                    viewModel.clearPhoneNumber()
                                } catch (ex: ActivityNotFoundException) {
                                    this@ContactInviteSmsActivity.showNotice(
                                        false,
                                        R.string.not_found_app_to_open_with
                                    )
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
        // Only BackButtonTapped acts on this stream, by finishing the activity; any other effect
        // is ignored.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is ContactInviteBySmsEffect.BackButtonTapped -> {
                    finish()
                }

                else -> Unit
            }
        }.launchIn(this.lifecycleScope)
    }

    companion object
}
