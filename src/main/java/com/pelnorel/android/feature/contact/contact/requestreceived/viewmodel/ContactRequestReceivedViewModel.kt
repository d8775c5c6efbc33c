/*
 * Drives the screen of received contact requests: it loads the received list, gates accept and
 * reject on network and contact-limit state, logs analytics events, and reports every outcome to
 * the UI as a one-shot effect. Each action method emits exactly one effect on every path it can
 * take. Rejecting takes two calls: onRequestReject checks the request and emits it back for
 * confirmation, and onRequestRejectConfirmed then performs the rejection.
 */
package com.pelnorel.android.feature.contact.contact.requestreceived.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.contact.ContactListUseCase
import com.pelnorel.android.domain.contact.GetContactCountUseCase
import com.pelnorel.android.domain.contact.limitation.ContactLimitStatus
import com.pelnorel.android.domain.contact.limitation.StreamContactLimitStatusUseCase
import com.pelnorel.android.domain.contact.request.ContactRequest
import com.pelnorel.android.domain.contact.request.GetContactRequestByIdUseCase
import com.pelnorel.android.domain.contact.request.GetContactRequestByIdUseCaseImpl
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.contact.tracker.ContactRequestEventTrack.EventScreen
import com.pelnorel.android.tracker.generated.ContactRequestEventTracker
import com.pelnorel.android.tracker.generated.ContactRequestReceivedListTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * multiAccountUseCase and streamContactLimitStatusUseCase are not kept as fields; they are used
 * only while the properties below are initialised.
 */
class ContactRequestReceivedViewModel(
    private val contactListUseCase: ContactListUseCase,
    private val getContactCountUseCase: GetContactCountUseCase,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val getContactRequestByIdUseCase: GetContactRequestByIdUseCase,
    private val trackingService: TrackingService,
    multiAccountUseCase: MultiAccountUseCase,
    streamContactLimitStatusUseCase: StreamContactLimitStatusUseCase,
) : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the effect,
     * and an effect emitted while nothing collects is dropped, so the UI must be collecting before
     * it triggers an action.
     */
    private val mutableEffects = MutableSharedFlow<ContactRequestReceivedEffect>()
    val effects = mutableEffects.asSharedFlow()
    /**
     * Eagerly starts collecting as soon as the view model is built; the value reads false until
     * the stream delivers its first status, so accept is not blocked during that window.
     */
    val isContactLimited = streamContactLimitStatusUseCase.execute()
        .map { status -> status == ContactLimitStatus.LIMITED }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * Read once at construction and reused for every accept and reject tracking call.
     */
    private val accountId = multiAccountUseCase.getCurrentAccountId()
    val isEmpty = MutableLiveData(false)

    /**
     * Returns the use case's list unchanged and only records whether it was empty; setting
     * LiveData.value must happen on the main thread, so callers need to call this from there.
     */
    suspend fun getContactReceivedUsers() =
        contactListUseCase.getContactReceivedUsers().also { contactReceivedUsers ->
            isEmpty.value = contactReceivedUsers.isEmpty()
        }

    /**
     * Runs in viewModelScope, so the work is cancelled if the view model is cleared before it
     * finishes.
     */
    fun onContactLimitedLearnMoreAction() {
        viewModelScope.launch {
            val tracker = contactRequestReceivedListTracker
            val contactCountInfo = getContactCountUseCase.execute()
            tracker.trackingService.trackEventWithValue(
                "contact_type_request_received_show_contact_limit_over_check_details",
                0L,
                linkedMapOf<String, Any>("external_contact_count" to contactCountInfo.externalCount),
            )
            // Emitted only after the tracking call returns, so the event is logged before
            // navigation starts.
            mutableEffects.emit(ContactRequestReceivedEffect.NavigateToContactLimitHelp)
        }
    }

    /**
     * Checks run in a fixed order: network, then contact limit, then request lookup. The first one
     * that fails emits its effect and returns before any accept call is made.
     */
    suspend fun onRequestAccept(requestId: Long) {
        if (networkAvailabilityChecker.isAvailable.not()) {
            mutableEffects.emit(ContactRequestReceivedEffect.NetworkError)
            return
        }

        // Uses the cached limit state rather than querying again; here only the limit event is
        // logged, not the tap event.
        if (isContactLimited.value) {
            val count = getContactCountUseCase.execute()
            contactRequestTracker.trackingService.trackEventWithValue(
                "contact_type_request_received_show_contact_limit_over",
                0L,
                linkedMapOf<String, Any>("external_contact_count" to count.externalCount),
            )
            mutableEffects.emit(ContactRequestReceivedEffect.NotifyCannotAcceptByMyContactLimitReached)
            return
        }

        // The request is read through the repository of the concrete implementation, so the
        // injected use case has to be that type for the cast to succeed.
        val contactRequest =
            (getContactRequestByIdUseCase as GetContactRequestByIdUseCaseImpl).contactRequestRepository.findContactRequest(
                requestId
            )

        // A missing request comes back as the EMPTY sentinel rather than null, so it is compared
        // by equality here.
        if (contactRequest == ContactRequest.EMPTY) {
            mutableEffects.emit(ContactRequestReceivedEffect.Error)
            return
        }
        val message = contactRequest.message
        val existMessage = message.isNotBlank()
        // Both tracking events are sent before acceptContact runs, so they are logged even when
        // the accept later fails.
        contactRequestReceivedListTracker.trackingService.trackEventWithValue(
            "contact_request_received_list_tap_accept_button",
            0L,
            linkedMapOf<String, Any>("exist_message" to existMessage),
        )

        val contactCountInfo = getContactCountUseCase.execute()
        contactRequestTracker.trackingService.trackEventWithValue(
            "contact_type_request_received_accept",
            0L,
            linkedMapOf<String, Any>("external_contact_count" to contactCountInfo.externalCount),
        )
        val result = contactListUseCase.acceptContact(contactRequest)
        // The accept event is tracked only after a successful accept, and only then is the list
        // refreshed.
        if (result.isSuccess) {
            contactRequestTracker.trackAccept(
                eventScreen = EventScreen.CONTACT_REQUEST_LIST,
                contactId = contactRequest.requestId,
                accountId = accountId,
            )
            mutableEffects.emit(ContactRequestReceivedEffect.RefreshReceivedContacts)
        } else {
            mutableEffects.emit(ContactRequestReceivedEffect.Error)
        }
    }

    /**
     * Does not reject anything itself; it runs the same checks as accept, without the limit check,
     * and then asks the UI to confirm.
     */
    suspend fun onRequestReject(requestId: Long) {
        if (networkAvailabilityChecker.isAvailable.not()) {
            mutableEffects.emit(ContactRequestReceivedEffect.NetworkError)
            return
        }
        val contactRequest =
            (getContactRequestByIdUseCase as GetContactRequestByIdUseCaseImpl).contactRequestRepository.findContactRequest(
                requestId
            )

        if (contactRequest == ContactRequest.EMPTY) {
            mutableEffects.emit(ContactRequestReceivedEffect.Error)
            return
        }

        val message = contactRequest.message
        val existMessage = message.isNotBlank()
        contactRequestReceivedListTracker.trackingService.trackEventWithValue(
            "contact_request_received_list_tap_reject_button",
            0L,
            linkedMapOf<String, Any>("exist_message" to existMessage),
        )

        val contactCountInfo = getContactCountUseCase.execute()
        contactRequestTracker.trackingService.trackEventWithValue(
            "contact_type_request_received_reject",
            0L,
            linkedMapOf<String, Any>("external_contact_count" to contactCountInfo.externalCount),
        )
        // Carries the loaded request, so the confirmation view can pass it back to
        // onRequestRejectConfirmed.
        mutableEffects.emit(ContactRequestReceivedEffect.ShowCancelConfirmView(contactRequest))
    }

    /**
     * A null request skips the rejection and only refreshes the list.
     */
    suspend fun onRequestRejectConfirmed(request: ContactRequest?) {
        if (request == null) {
            mutableEffects.emit(ContactRequestReceivedEffect.RefreshReceivedContacts)
            return
        }
        val result = contactListUseCase.rejectContact(request)
        if (result.isSuccess) {
            contactRequestTracker.trackReject(
                eventScreen = EventScreen.CONTACT_REQUEST_LIST,
                contactId = request.requestId,
                accountId = accountId,
            )
            mutableEffects.emit(ContactRequestReceivedEffect.RefreshReceivedContacts)
        } else {
            mutableEffects.emit(ContactRequestReceivedEffect.Error)
        }
    }

    /**
     * Built on first access and reused afterwards; both trackers wrap the same trackingService.
     */
    val contactRequestReceivedListTracker by lazy {
        ContactRequestReceivedListTracker(
            trackingService = trackingService,
        )
    }

    val contactRequestTracker by lazy {
        ContactRequestEventTracker(
            trackingService = trackingService,
        )
    }
}
