/*
 * Holds the state behind a screen that searches for a contact, invites an unregistered email
 * address and sends a contact request. It feeds the screen through two channels: `uiState` carries
 * progress, dialog and result view state, and `effects` carries one-off events such as errors,
 * success notices and navigation. Each public action runs in `viewModelScope`. Actions that use
 * the network check connectivity first, set a progress value, call a use case, and then reset
 * progress to NONE on both success and failure. A contact-limit stream decides whether an
 * unregistered address can be invited. Most outcomes also send a tracking event, often with the
 * external contact count fetched just for that event.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.contact.GetContactCountUseCase
import com.pelnorel.android.domain.contact.invite.InviteContact
import com.pelnorel.android.domain.contact.invite.InviteContactUseCase
import com.pelnorel.android.domain.contact.limitation.ContactLimitStatus
import com.pelnorel.android.domain.contact.limitation.StreamContactLimitStatusUseCase
import com.pelnorel.android.domain.contact.request.IsContactLimitReachedUseCase
import com.pelnorel.android.domain.contact.search.ContactSearchUser
import com.pelnorel.android.domain.contact.search.SearchContactResult
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.log.ContactAddSearchTrack
import com.pelnorel.android.shard.model.ContactAddSearchEffect
import com.pelnorel.android.shard.model.ContactAddSearchUiState
import com.pelnorel.android.shard.usecase.ContactAddSearchUseCase
import com.pelnorel.android.tracker.generated.ContactAddSearchTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * `streamContactLimitStatusUseCase` and `trackingService` are plain constructor parameters, not
 * properties. The limit stream is used only while `contactLimitReached` is built, and the tracking
 * service is captured by the lazy tracker initializer.
 */
class ContactAddSearchViewModel(
    private val contactAddSearchUseCase: ContactAddSearchUseCase,
    private val inviteContactUseCase: InviteContactUseCase,
    private val multiAccountUseCase: MultiAccountUseCase,
    private val getContactCountUseCase: GetContactCountUseCase,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val logger: Logger,
    private val isContactLimitReachedUseCase: IsContactLimitReachedUseCase,
    streamContactLimitStatusUseCase: StreamContactLimitStatusUseCase,
    trackingService: TrackingService,
) : ViewModel() {

    /**
     * The starting state is no progress, dialog closed and the Init view. A successful request
     * that empties the result list rebuilds this same state from scratch.
     */
    private val mutableUiState =
        MutableStateFlow(
            ContactAddSearchUiState(
                ContactAddSearchUiState.ProgressState.NONE,
                ContactAddSearchUiState.DialogState.CLOSE,
                ContactAddSearchUiState.ViewState.Init,
            ),
        )
    /**
     * Callers get a read-only view, so this class alone writes the state.
     */
    val uiState: StateFlow<ContactAddSearchUiState> = mutableUiState.asStateFlow()

    // True while the contact limit status is LIMITED
    val contactLimitReached: StateFlow<Boolean> = streamContactLimitStatusUseCase
        .execute()
        .map { status -> status == ContactLimitStatus.LIMITED }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * Created with no replay or extra buffer. `emit` suspends until every current collector has
     * taken the value, and an effect sent while nothing is collecting is not kept for later.
     */
    private val mutableEffects = MutableSharedFlow<ContactAddSearchEffect>()
    val effects: SharedFlow<ContactAddSearchEffect> = mutableEffects.asSharedFlow()

    /**
     * Built on first use, so the tracker is not created until the first tracked action.
     */
    private val tracker: ContactAddSearchTracker by lazy {
        ContactAddSearchTracker(trackingService)
    }

    fun onSearchContactAction(query: String) {
        viewModelScope.launch {
            // The check runs before SEARCHING is set, so an offline search shows no spinner and
            // leaves the current view untouched.
            if (!networkAvailabilityChecker.isAvailable) {
                mutableEffects.emit(ContactAddSearchEffect.NetworkError)
                return@launch
            }

            // SEARCHING is set before the suspending call. Each handled result branch and the
            // failure path set it back to NONE.
            mutableUiState.update { it.copy(progressState = ContactAddSearchUiState.ProgressState.SEARCHING) }

            contactAddSearchUseCase.searchContactList(query).fold(
                onSuccess = { result ->
                    when (result) {
                        is SearchContactResult.SearchContactList -> {
                            // Copies five fields of each returned user into a `ContactSearchUser`.
                            // `onRequestContactAction` receives these same objects back and later
                            // removes them from this list.
                            val contacts: List<ContactSearchUser> = result.users.map { user ->
                                ContactSearchUser(
                                    accountId = user.accountId,
                                    name = user.name,
                                    organization = user.organization,
                                    department = user.department,
                                    avatarUrl = user.avatarUrl,
                                )
                            }
                            // Progress and results change in one update, so collectors never see
                            // the results while the spinner is still showing.
                            mutableUiState.update {
                                it.copy(
                                    progressState = ContactAddSearchUiState.ProgressState.NONE,
                                    viewState = ContactAddSearchUiState.ViewState.SearchContactExisted(contacts),
                                )
                            }
                            // The count is fetched after the view state is published, so the
                            // results appear without waiting for the count lookup.
                            val count = getExternalContactCount()
                            ContactAddSearchTracker.trackSearchResultCount(
                                tracker = tracker,
                                resultCount = contacts.count(),
                                externalContactCount = count,
                            )
                        }

                        is SearchContactResult.Unregistered -> {
                            // The address cannot be invited because it is unregistered. Whether to
                            // offer an invitation depends only on the current limit flag.
                            val mailAddress = result.emailAddress
                            // This reads the latest cached value of the limit stream. Until the
                            // stream emits, the value is false, so the address is shown as
                            // invitable.
                            if (contactLimitReached.value) {
                                mutableUiState.update {
                                    it.copy(
                                        progressState = ContactAddSearchUiState.ProgressState.NONE,
                                        viewState = ContactAddSearchUiState.ViewState.SearchContactNotInvitable(mailAddress),
                                    )
                                }
                                // The not-invitable branch counts as a zero-result search for
                                // tracking.
                                val count = getExternalContactCount()
                                ContactAddSearchTracker.trackSearchResultCount(
                                    tracker = tracker,
                                    resultCount = 0,
                                    externalContactCount = count,
                                )
                            } else {
                                mutableUiState.update {
                                    it.copy(
                                        progressState = ContactAddSearchUiState.ProgressState.NONE,
                                        viewState = ContactAddSearchUiState.ViewState.SearchContactInvitable(mailAddress),
                                    )
                                }
                                // The invitable branch sends its own event with no parameters, and
                                // sends no result count.
                                tracker.trackingService.trackEventWithValue(
                                    "contact_add_user_search_fetched_noexist_email",
                                    0L,
                                    linkedMapOf<String, Any>(),
                                )
                            }
                        }

                        is SearchContactResult.NotFound -> {
                            // NotFound shows the raw query string, because there is no address or
                            // user to display.
                            mutableUiState.update {
                                it.copy(
                                    progressState = ContactAddSearchUiState.ProgressState.NONE,
                                    viewState = ContactAddSearchUiState.ViewState.SearchContactNotFound(query),
                                )
                            }
                            val count = getExternalContactCount()
                            ContactAddSearchTracker.trackSearchResultCount(
                                tracker = tracker,
                                resultCount = 0,
                                externalContactCount = count,
                            )
                        }

                        else -> {
                            // ignore
                        }
                    }
                },
                onFailure = {
                    mutableUiState.update {
                        // Only progress is reset, so the view from any earlier search stays on
                        // screen beneath the ApiError effect.
                        it.copy(progressState = ContactAddSearchUiState.ProgressState.NONE)
                    }
                    mutableEffects.emit(ContactAddSearchEffect.ApiError)
                },
            )
        }
    }

    /**
     * Tapping invite only records the tap and opens the confirmation dialog. The invitation itself
     * is sent by `onInviteContactAction` after the user confirms.
     */
    fun onClickInviteButtonAction() {
        viewModelScope.launch {
            tracker.trackingService.trackEventWithValue(
                "contact_add_user_search_invitation_tap_invite_button",
                0L,
                linkedMapOf<String, Any>(),
            )
            mutableUiState.update {
                it.copy(dialogState = ContactAddSearchUiState.DialogState.OPEN)
            }
        }
    }

    /**
     * A dismissal other than the cancel button is tracked as OTHER. Both this path and the cancel
     * path close the dialog in the same way.
     */
    fun onDismissInviteDialogAction() {
        viewModelScope.launch {
            tracker.trackSearchCancel(ContactAddSearchTrack.CancelType.OTHER)
            mutableUiState.update {
                it.copy(dialogState = ContactAddSearchUiState.DialogState.CLOSE)
            }
        }
    }

    /**
     * Differs from the dismiss path only in tracking BUTTON as the cancel type.
     */
    fun onCancelInviteDialogAction() {
        viewModelScope.launch {
            tracker.trackSearchCancel(ContactAddSearchTrack.CancelType.BUTTON)
            mutableUiState.update {
                it.copy(dialogState = ContactAddSearchUiState.DialogState.CLOSE)
            }
        }
    }

    /**
     * Sends an invitation for one email address once the user has confirmed.
     */
    fun onInviteContactAction(email: String) {
        viewModelScope.launch {
            tracker.trackingService.trackEventWithValue(
                "contact_add_user_search_invitation_confirm_tap_ok",
                0L,
                linkedMapOf<String, Any>(),
            )
            // The dialog closes before the network check. If the device is offline, the dialog
            // still closes and a NetworkError effect follows.
            mutableUiState.update {
                it.copy(dialogState = ContactAddSearchUiState.DialogState.CLOSE)
            }

            if (!networkAvailabilityChecker.isAvailable) {
                mutableEffects.emit(ContactAddSearchEffect.NetworkError)
                return@launch
            }

            // INVITING is a separate progress value, so the screen can tell an invite apart from a
            // search or a request.
            mutableUiState.update { it.copy(progressState = ContactAddSearchUiState.ProgressState.INVITING) }

            // The address is wrapped in a one-element list. On failure the throwable is logged
            // under this class's name, progress is cleared and an ApiError effect is emitted.
            inviteContactUseCase.execute(InviteContact(arrayListOf(email))).fold(
                onSuccess = {
                    mutableUiState.update { it.copy(progressState = ContactAddSearchUiState.ProgressState.NONE) }
                    mutableEffects.emit(ContactAddSearchEffect.InviteSuccess)
                    tracker.trackingService.trackEventWithValue(
                        "contact_add_user_search_invitation_send_invite_email_completed",
                        0L,
                        linkedMapOf<String, Any>(),
                    )
                },
                onFailure = { t ->
                    logger.logWithError("ContactAddSearchViewModel", t)
                    mutableUiState.update { it.copy(progressState = ContactAddSearchUiState.ProgressState.NONE) }
                    mutableEffects.emit(ContactAddSearchEffect.ApiError)
                },
            )
        }
    }

    /**
     * The request uses the result item itself, so on success that same item can be removed from
     * the shown list.
     */
    fun onRequestContactAction(contactUser: ContactSearchUser) {
        viewModelScope.launch {
            // An offline request emits NetworkError and never sets REQUESTING.
            if (!networkAvailabilityChecker.isAvailable) {
                mutableEffects.emit(ContactAddSearchEffect.NetworkError)
                return@launch
            }

            mutableUiState.update { it.copy(progressState = ContactAddSearchUiState.ProgressState.REQUESTING) }

            // Builds a `User` from the search item. Note that `accountId` is stored in `userId`.
            val user = User()
            user.userId = contactUser.accountId
            user.organization = contactUser.organization
            user.department = contactUser.department
            user.avatarUrl = contactUser.avatarUrl
            user.name = contactUser.name
            contactAddSearchUseCase.requestContact(user).fold(
                onSuccess = {
                    val viewState =
                        mutableUiState.value.viewState as? ContactAddSearchUiState.ViewState.SearchContactExisted
                    val contacts = viewState?.contactSearchUsers?.toMutableList()?.also {
                        // `remove` drops the first element equal to `contactUser`. If none is
                        // equal, the list is unchanged and the view is republished with the same
                        // items.
                        it.remove(contactUser)
                    }
                    mutableUiState.update {
                        // There are three cases. If no result list is shown, only progress
                        // changes. If the list becomes empty, for example one item minus the one
                        // requested, the whole state resets to its initial value. Otherwise, for
                        // example three items leaving two, the shorter list replaces the old one.
                        if (contacts == null) {
                            it.copy(progressState = ContactAddSearchUiState.ProgressState.NONE)
                        } else if (contacts.isEmpty()) {
                            ContactAddSearchUiState(
                                progressState = ContactAddSearchUiState.ProgressState.NONE,
                                dialogState = ContactAddSearchUiState.DialogState.CLOSE,
                                viewState = ContactAddSearchUiState.ViewState.Init,
                            )
                        } else {
                            it.copy(
                                progressState = ContactAddSearchUiState.ProgressState.NONE,
                                viewState = ContactAddSearchUiState.ViewState.SearchContactExisted(contacts),
                            )
                        }
                    }
                    mutableEffects.emit(
                        ContactAddSearchEffect.RequestContactSuccess(
                            multiAccountUseCase.getCurrentAccountId(),
                            contactUser.accountId,
                        ),
                    )
                    val count = getExternalContactCount()
                    tracker.trackingService.trackEventWithValue(
                        "contact_add_send_request",
                        0L,
                        linkedMapOf<String, Any>(
                            "selected_account_id" to contactUser.accountId,
                            "external_contact_count" to count,
                        ),
                    )
                },
                onFailure = { throwable ->
                    mutableUiState.update { it.copy(progressState = ContactAddSearchUiState.ProgressState.NONE) }
                    val effect = throwable.message?.let {
                        // A failure that carries a message becomes `RequestContactFailure` with
                        // that text. A null message falls back to `RequestContactUnknownError`.
                        ContactAddSearchEffect.RequestContactFailure(it)
                    }
                        ?: ContactAddSearchEffect.RequestContactUnknownError
                    mutableEffects.emit(effect)
                    tracker.trackingService.trackEventWithValue(
                        "contact_add_send_request_failure",
                        0L,
                        linkedMapOf<String, Any>(
                            "selected_account_id" to contactUser.accountId,
                        ),
                    )
                },
            )
        }
    }

    /**
     * The boolean is mapped to the tracked cancel type: true becomes BUTTON and false becomes
     * OTHER. The method only tracks and changes no state.
     */
    fun onContactLimitedCancelAction(buttonTapped: Boolean) {
        viewModelScope.launch {
            val selectedAccountId = multiAccountUseCase.getCurrentAccountId()
            // `DialogCancelType` comes from the common log package, unlike the
            // `ContactAddSearchTrack.CancelType` used by the invite dialog paths.
            val cancelType = if (buttonTapped) DialogCancelType.BUTTON else DialogCancelType.OTHER
            val count = getExternalContactCount()
            tracker.trackingService.trackEventWithValue(
                "contact_add_user_search_confirm_tap_cancel_action",
                0L,
                linkedMapOf<String, Any>(
                    "selected_account_id" to selectedAccountId,
                    "type" to cancelType,
                    "external_contact_count" to count,
                ),
            )
        }
    }

    /**
     * The navigation effect is emitted only after the account id and contact count have been
     * fetched and the event has been tracked, so navigation waits for both lookups.
     */
    fun onContactLimitedLearnMoreAction() {
        viewModelScope.launch {
            val selectedAccountId = multiAccountUseCase.getCurrentAccountId()
            val count = getExternalContactCount()
            tracker.trackingService.trackEventWithValue(
                "contact_add_user_search_confirm_check_details",
                0L,
                linkedMapOf<String, Any>(
                    "selected_account_id" to selectedAccountId,
                    "external_contact_count" to count,
                ),
            )
            mutableEffects.emit(ContactAddSearchEffect.NavigateToContactLimitHelp)
        }
    }

    /**
     * Each call runs the count use case again instead of caching the result, and only the external
     * count is returned. Several tracking paths call it after updating state.
     */
    internal suspend fun getExternalContactCount(): Int {
        return getContactCountUseCase.execute().externalCount
    }

    /**
     * The result is false both when the use case fails and when it succeeds with null. A failed
     * check therefore reads as "limit not reached".
     */
    suspend fun isContactLimitReached(accountId: Long): Boolean {
        return isContactLimitReachedUseCase.execute(accountId).getOrNull() ?: false
    }
}
