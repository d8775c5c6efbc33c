/*
 * Runs the email contact-invite screen. It keeps the typed address and the invitation status in a
 * saved-state flow and combines that flow with the contact-limit stream to build `uiState`. The
 * methods move the status through Initialized, Valid or Invalid, then Sending, then Success or
 * Failure. One-off events such as errors and navigation go out through `inviteEffect` and are
 * never part of the state.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.coroutines.MutableSavedStateFlow
import com.pelnorel.android.domain.contact.GetContactCountUseCase
import com.pelnorel.android.domain.contact.invite.InviteContact
import com.pelnorel.android.domain.contact.invite.InviteContactUseCase
import com.pelnorel.android.domain.contact.limitation.ContactLimitStatus
import com.pelnorel.android.domain.contact.limitation.StreamContactLimitStatusUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.common.validator.email.EmailAddressValidator
import com.pelnorel.android.shard.model.ContactInviteAction
import com.pelnorel.android.shard.model.ContactInviteByEmailState
import com.pelnorel.android.shard.model.ContactInviteEffect
import com.pelnorel.android.shard.model.ContactInviteUiState
import com.pelnorel.android.tracker.generated.ContactInviteByEmailTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ContactInviteViewModel(
    private val inviteContactUseCase: InviteContactUseCase,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val emailAddressValidator: EmailAddressValidator,
    private val getContactCountUseCase: GetContactCountUseCase,
    private val trackingService: TrackingService,
    private val logger: Logger,
    streamContactLimitStatusUseCase: StreamContactLimitStatusUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Created with no replay or buffer, so `emit` waits for current collectors, and an effect is
     * dropped if nothing is collecting at that moment.
     */
    private val _inviteEffect = MutableSharedFlow<ContactInviteEffect>()
    val inviteEffect = _inviteEffect.asSharedFlow()

    /**
     * Stored under `KEY_INVITE_STATE` in `savedStateHandle`. It starts as Initialized with an
     * empty address.
     */
    private val inviteStateFlow = MutableSavedStateFlow(
        savedStateHandle,
        KEY_INVITE_STATE,
        ContactInviteByEmailState(
            invitationStatus = ContactInviteByEmailState.InvitationStatus.Initialized,
            emailAddress = ""
        )
    )
    internal val inviteState = inviteStateFlow.flow.asStateFlow()

    /**
     * `combine` emits only after both sources have emitted. Until the limit stream delivers a
     * value, the UI sees `initialValue`, which treats the user as not limited. `Eagerly` starts
     * collecting at construction and keeps collecting for the life of `viewModelScope`.
     */
    val uiState: StateFlow<ContactInviteUiState> = combine(
        inviteState,
        streamContactLimitStatusUseCase.execute()
    ) { state, status ->
        ContactInviteUiState(
            inviteState = state,
            isContactLimited = status == ContactLimitStatus.LIMITED
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ContactInviteUiState(
            inviteState = inviteState.value,
            isContactLimited = false
        )
    )

    /**
     * Resets only the status; `copy` keeps the typed address.
     */
    fun cancelContactInvite() {
        viewModelScope.launch {
            inviteStateFlow.update {
                it.copy(invitationStatus = ContactInviteByEmailState.InvitationStatus.Initialized)
            }
        }
    }

    fun inviteContact() {
        viewModelScope.launch {
            // When offline, the `NetworkError` effect is emitted first and the status is then
            // reset. No request is made.
            if (!networkAvailabilityChecker.isAvailable) {
                _inviteEffect.emit(ContactInviteEffect.NetworkError)
                cancelContactInvite()
                return@launch
            }
            inviteStateFlow.update {
                it.copy(invitationStatus = ContactInviteByEmailState.InvitationStatus.Sending)
            }

            // Reads the address after the Sending update. That update used `copy`, so the address
            // is unchanged.
            val contact = InviteContact(arrayListOf(inviteState.value.emailAddress))
            val result = inviteContactUseCase.execute(contact)

            result.onSuccess { inviteResult ->
                inviteStateFlow.update { state ->
                    ContactInviteByEmailState(
                        invitationStatus = ContactInviteByEmailState.InvitationStatus.Success(inviteResult),
                        emailAddress = if (inviteResult.sentInvitationsEmailAddresses.isEmpty() && inviteResult.sentContactResultsEmailAddresses.isEmpty()) {
                            state.emailAddress
                        } else ""
                    )
                }
            }

            // On failure the error is logged, the status becomes Failure and `ApiError` is
            // emitted. The address stays as it was.
            result.onFailure { e ->
                logger.logWithError(
                    "ContactInviteViewModel",
                    e,
                    shouldRecord = true
                )
                inviteStateFlow.update {
                    it.copy(invitationStatus = ContactInviteByEmailState.InvitationStatus.Failure)
                }
                _inviteEffect.emit(ContactInviteEffect.ApiError)
            }
        }
    }

    fun onClickContactInviteByEmail() {
        // Validity is checked synchronously, against the address that is current when the click
        // happens, before the coroutine starts.
        val isValidEmail = emailAddressValidator.isValid(inviteState.value.emailAddress)
        viewModelScope.launch {
            if (isValidEmail) {
                inviteStateFlow.update {
                    // Rebuilds the state from `inviteState.value`. This read happens inside the
                    // coroutine, not at the time of the check above.
                    ContactInviteByEmailState(
                        invitationStatus = ContactInviteByEmailState.InvitationStatus.Valid,
                        emailAddress = inviteState.value.emailAddress
                    )
                }
            } else {
                inviteStateFlow.update {
                    it.copy(invitationStatus = ContactInviteByEmailState.InvitationStatus.Invalid)
                }
            }
        }
    }

    /**
     * Every edit sets the status back to Initialized. A Valid, Invalid, Success or Failure status
     * from the previous address therefore does not remain.
     */
    fun onContactInviteEmailAddressChanged(emailAddress: String) {
        inviteStateFlow.update {
            ContactInviteByEmailState(
                invitationStatus = ContactInviteByEmailState.InvitationStatus.Initialized,
                emailAddress = emailAddress
            )
        }
    }

    fun onUiAction(action: ContactInviteAction) {
        when (action) {
            ContactInviteAction.OnClickContactLimitHelp -> {
                viewModelScope.launch {
                    // The contact count is fetched and tracked before navigation. If
                    // `getContactCountUseCase` throws, the navigation effect is never emitted.
                    contactInviteByEmailTracker.contactInviteFreePlanLimitCheckDetails(
                        externalContactCount = getContactCountUseCase.execute().externalCount
                    )
                    _inviteEffect.emit(ContactInviteEffect.NavigateToContactLimitHelp)
                }
            }
        }
    }

    companion object {
        private const val KEY_INVITE_STATE = "KEY_INVITE_STATE"
    }

    /**
     * Created on its first use in `onUiAction`, wrapping the injected `trackingService`.
     */
    private val contactInviteByEmailTracker by lazy { ContactInviteByEmailTracker(trackingService) }
}
