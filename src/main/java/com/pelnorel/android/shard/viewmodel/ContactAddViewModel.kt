/*
 * Sends one email invitation through the use case and turns its outcome into screen state and
 * text. inviteContact checks the network, moves state to SENDING, calls the use case, then settles
 * on COMPLETED with the result attached, or goes back to INITIALIZE. Errors travel on the one-off
 * effects flow, and getResultMessage maps a result to a string resource.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.shard.model.InviteContact
import com.pelnorel.android.shard.model.InviteContactEffect
import com.pelnorel.android.shard.model.InviteContactResult
import com.pelnorel.android.shard.model.InviteContactState
import com.pelnorel.android.shard.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.network.NetworkAvailabilityCheckerImpl
import com.pelnorel.android.shard.usecase.ContactAddUseCase
import com.pelnorel.android.shard.usecase.ContactAddUseCaseImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContactAddViewModel @Inject constructor(
    application: Application,
    contactAddUseCase: ContactAddUseCaseImpl,
    networkAvailabilityChecker: NetworkAvailabilityCheckerImpl,
) : AndroidViewModel(application) {

    /**
     * The concrete implementations are injected but held as interface types.
     */
    val contactAddUseCase: ContactAddUseCase = contactAddUseCase
    val networkAvailabilityChecker: NetworkAvailabilityChecker = networkAvailabilityChecker

    private val context: Lazy<Context> = lazy { getApplication<Application>().applicationContext }

    private val mutableState = MutableStateFlow(InviteContactState.INITIALIZE)
    val state: StateFlow<InviteContactState> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until active collectors take it.
     */
    private val mutableEffects = MutableSharedFlow<InviteContactEffect>()
    val effects: SharedFlow<InviteContactEffect> = mutableEffects.asSharedFlow()

    private val mutableMailAddress: MutableStateFlow<String> = MutableStateFlow("")
    val mailAddress: StateFlow<String> = mutableMailAddress.asStateFlow()

    private val mutableIsSubmitting = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = mutableIsSubmitting.asStateFlow()

    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    /**
     * Wraps the raw input as a single-element email list, and any text, even empty, is sent as is.
     */
    fun inviteContact(input: String) {

        // TODO: Validationチェック
        val contactIds = listOf(input)
        val inviteContact = InviteContact(emails = contactIds)

        viewModelScope.launch {
            val state = InviteContactState.SENDING
            val completedState = InviteContactState.COMPLETED

            // The check runs before any state change, so an offline attempt leaves state untouched
            // and only emits NetworkError.
            if (!networkAvailabilityChecker.isAvailable()) {
                mutableEffects.emit(InviteContactEffect.NetworkError)
                return@launch
            }

            // StateFlow skips a value equal to the current one, so emitting the same COMPLETED
            // instance twice in a row would not reach collectors; SENDING in between prevents
            // that.
            mutableState.emit(state)

            val result: Result<InviteContactResult> = contactAddUseCase.inviteContact(inviteContact)
            result.onSuccess {
                // The field is cleared only when at least one address was sent; otherwise it is
                // left as it was.
                if (it.hasSentEmailAddresses()) {
                    mutableMailAddress.value = ""
                }

                // The result rides on the COMPLETED instance, so collectors read it from
                // state.value rather than from a separate flow.
                completedState.result = it
                mutableState.emit(completedState)
            }.onFailure {
                // Every failure, whatever its cause, resets to INITIALIZE and is reported as
                // NetworkError.
                mutableState.emit(InviteContactState.INITIALIZE)
                mutableEffects.emit(InviteContactEffect.NetworkError)
            }
        }
    }

    /**
     * Any sent invitation or contact result gives the success message; otherwise the first
     * non-empty category in the listed order decides. For example, with no sends, one unreachable
     * and one already-requested address give the invalid-address message.
     */
    fun getResultMessage(result: InviteContactResult): String {
        val emptyInvitations = result.sentInvitationsEmailAddresses.isEmpty() && result.sentContactResultsEmailAddresses.isEmpty()
        return context.value.getString(when {
            emptyInvitations -> when {
                result.unreachableEmailAddresses.isNotEmpty() -> {
                    R.string.contact_invite_mail_invalid_email_address
                }
                result.alreadyRequestedEmailAddresses.isNotEmpty() -> {
                    R.string.contact_invite_mail_already_send_request
                }
                result.alreadyConnectedEmailAddresses.isNotEmpty() -> {
                    R.string.contact_invite_mail_already_in_your_contacts
                }
                result.requestAlreadyReceivedEmailAddresses.isNotEmpty() -> {
                    R.string.contact_invite_mail_already_received_request
                }
                result.establishedEmailAddresses.isNotEmpty() -> {
                    R.string.contact_invite_mail_invitation_was_sent
                }
                result.notAllowedConnectingEmailAddresses.isNotEmpty() -> {
                    R.string.contact_invite_mail_restricted_to_outside_orgaization
                }
                result.contactRequestLimitExceededEmailAddresses.isNotEmpty() -> {
                    R.string.contact_invite_mail_maximum_contact_requests
                }
                // Compares with the literal text "null", not a null reference, and is reached only
                // when both sent lists and every category above are empty.
                result.yourEmailAddress != "null" -> {
                    R.string.contact_invite_mail_send_your_account
                }
                else -> R.string.raise_error
            }
            else -> R.string.contact_invite_success
        })
    }
}
