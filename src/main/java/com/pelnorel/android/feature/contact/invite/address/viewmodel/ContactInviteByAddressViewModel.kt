/*
 * Holds the state of the invite-by-address screen and turns each UI action into state changes on a
 * StateFlow or one-off effects on a SharedFlow. handleAction is the single entry point: every
 * branch except two of the tracking branches and the confirm-dialog redirect runs in
 * viewModelScope. Sending an invite checks the network, marks the state as sending, calls the
 * invite use case and stores Success or Failure. The permission and address-book actions reset the
 * last result to NotYet, and the address-list action picks an effect by list size.
 */
package com.pelnorel.android.feature.contact.invite.address.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.contact.GetContactCountUseCase
import com.pelnorel.android.domain.contact.invite.InviteContact
import com.pelnorel.android.domain.contact.invite.InviteContactUseCase
import com.pelnorel.android.domain.contact.limitation.ContactLimitStatus
import com.pelnorel.android.domain.contact.limitation.StreamContactLimitStatusUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.contact.invite.address.viewmodel.ContactInviteByAddressUiState.InvitationResult
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.log.ContactInviteByAddressTrack
import com.pelnorel.android.tracker.generated.ContactInviteByAddressTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContactInviteByAddressViewModel(
    private val inviteContactUseCase: InviteContactUseCase,
    private val streamContactLimitStatusUseCase: StreamContactLimitStatusUseCase,
    private val getContactCountUseCase: GetContactCountUseCase,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val trackingService: TrackingService,
    private val logger: Logger,
) : ViewModel() {
    /**
     * Starts from the default UiState; each change goes through update, which replaces the state
     * with a copy, so concurrent coroutines do not lose each other's fields.
     */
    private val _uiState = MutableStateFlow(ContactInviteByAddressUiState())
    val uiState: StateFlow<ContactInviteByAddressUiState> get() = _uiState

    /**
     * Has no replay or buffer, so emit suspends until current collectors take the effect, and an
     * effect emitted while nothing collects is dropped.
     */
    private val _effects = MutableSharedFlow<ContactInviteByAddressUiEffect>()
    val effects: SharedFlow<ContactInviteByAddressUiEffect> get() = _effects

    /**
     * Built on first use by one of the tracking branches, wrapping the same trackingService.
     */
    private val tracker by lazy { ContactInviteByAddressTracker(trackingService) }

    fun handleAction(action: ContactInviteByAddressUiAction) {
        when (action) {
            is ContactInviteByAddressUiAction.OnEntered -> {
                // Each OnEntered starts another collection that lives until viewModelScope is
                // cleared, so isContactLimited follows every later limit status.
                streamContactLimitStatusUseCase.execute().onEach {
                    // Any status other than LIMITED, including a later change back, sets the flag
                    // to false.
                    _uiState.update { state -> state.copy(isContactLimited = it == ContactLimitStatus.LIMITED) }
                }.launchIn(viewModelScope)
            }

            is ContactInviteByAddressUiAction.OnClickConfirmButton -> viewModelScope.launch {
                // Checked before isSending is set, so an offline tap leaves the state untouched
                // and only the NetworkError effect is emitted.
                if (!networkAvailabilityChecker.isAvailable) {
                    _effects.emit(ContactInviteByAddressUiEffect.NetworkError)
                    return@launch
                }
                // Set before the use-case call so the screen can show progress; both result
                // branches clear it again.
                _uiState.update { it.copy(isSending = true) }
                // The invite always carries a list of exactly one address, the one from the
                // action.
                val contact = InviteContact(emails = arrayListOf(action.emailAddress))
                // The result is handled through onSuccess and onFailure, so a failure arrives as a
                // value rather than a thrown exception.
                inviteContactUseCase.execute(contact)
                    .onSuccess { result ->
                        _uiState.update {
                            it.copy(
                                isSending = false,
                                invitationResult = InvitationResult.Success(result),
                            )
                        }
                    }
                    .onFailure { e ->
                        logger.logWithError(LOG_TAG, e, true)
                        // The failure is logged first, then stored without its cause; only Failure
                        // reaches the UI.
                        _uiState.update {
                            it.copy(
                                isSending = false,
                                invitationResult = InvitationResult.Failure,
                            )
                        }
                    }
            }

            is ContactInviteByAddressUiAction.OnClickInviteButton -> viewModelScope.launch {
                _uiState.update {
                    // Clears any earlier denial and result before asking for permission, so a
                    // stale outcome is not shown after the request.
                    it.copy(isPermissionDenied = false, invitationResult = InvitationResult.NotYet)
                }
                _effects.emit(ContactInviteByAddressUiEffect.NavigateToRequestPermission)
            }

            is ContactInviteByAddressUiAction.OnPermissionDenied -> viewModelScope.launch {
                _uiState.update {
                    // Marks the denial but also drops the last invitation result.
                    it.copy(isPermissionDenied = true, invitationResult = InvitationResult.NotYet)
                }
            }

            is ContactInviteByAddressUiAction.OnPermissionGranted -> viewModelScope.launch {
                _uiState.update {
                    it.copy(isPermissionDenied = false, invitationResult = InvitationResult.NotYet)
                }
                _effects.emit(ContactInviteByAddressUiEffect.NavigateToAddressBook)
            }

            is ContactInviteByAddressUiAction.OnContactTargetSelected -> viewModelScope.launch {
                val emailAddresses = action.emailAddresses
                // Chooses the effect from the list size: an empty list gives EmailAddressNotSet,
                // one address such as a single entry gives EmailAddressOneSet with that entry, and
                // two or more give EmailAddressMultipleSet with the whole list.
                when (emailAddresses.size) {
                    0 -> {
                        _effects.emit(ContactInviteByAddressUiEffect.EmailAddressNotSet)
                    }

                    1 -> {
                        _effects.emit(
                            ContactInviteByAddressUiEffect.EmailAddressOneSet(
                                emailAddresses.first(),
                            ),
                        )
                    }

                    else -> {
                        _effects.emit(
                            ContactInviteByAddressUiEffect.EmailAddressMultipleSet(emailAddresses),
                        )
                    }
                }
            }

            is ContactInviteByAddressUiAction.OnClickOpenContactLimitationHelp -> viewModelScope.launch {
                tracker.apply {
                    // The count is fetched inside this coroutine, so the tracking event and the
                    // navigation both wait for it.
                    val contactCount = getContactCountUseCase.execute()
                    // Track the number of external contacts when opening the free plan limit help
                    val properties = LinkedHashMap<String, Any>()
                    // Only the external count is sent, under a fixed key, with the event value 0.
                    properties["external_contact_count"] = contactCount.externalCount
                    (trackingService as TDTrackingService).trackEventWithValue(
                        "contact_add_address_free_plan_limit_check_details",
                        0L,
                        properties,
                    )
                }
                // Emitted only after the tracking call returns, so the help screen opens after the
                // event is recorded.
                _effects.emit(ContactInviteByAddressUiEffect.NavigateToContactLimitHelp)
            }

            is ContactInviteByAddressUiAction.OnSelectDialogCanceled ->
                tracker.trackSelectDialogCancel(ContactInviteByAddressTrack.CancelType.OTHER)

            // The confirmed address is sent as a confirm-button tap would send it.
            is ContactInviteByAddressUiAction.OnInviteConfirmed ->
                handleAction(ContactInviteByAddressUiAction.OnClickConfirmButton(action.emailAddress))

            is ContactInviteByAddressUiAction.OnInviteCanceled ->
                tracker.trackConfirmDialogCancel(action.selectMailType, ContactInviteByAddressTrack.CancelType.BUTTON)
        }
    }

    /**
     * LOG_TAG is the tag passed to the logger when an invite fails.
     */
    companion object {
        private const val LOG_TAG = "ContactInviteByAddressViewModel"
    }
}
