/*
 * Holds the state of a user profile screen. bindUser loads a user by pelnorelId or
 * selectedAccountId and hands it to a collector that fills the LiveData fields, while
 * bindConnectType stores how the viewer relates to that user. The add, cancel, reject and accept
 * contact request actions go through use cases, and all but accept refetch connectType after a
 * success. Each track, send and onContactLimited method launches its suspend counterpart, and
 * one-off UI effects go out through effects. Callers set selectedAccountId, pelnorelId and source
 * first, because the binding and copy methods read them directly.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.domain.contact.ConnectType
import com.pelnorel.android.domain.contact.ContactListUseCase
import com.pelnorel.android.domain.contact.GetContactConnectTypeUseCase
import com.pelnorel.android.domain.contact.GetContactCountUseCase
import com.pelnorel.android.domain.contact.limitation.StreamContactLimitStatusUseCase
import com.pelnorel.android.domain.contact.request.GetContactRequestByIdUseCase
import com.pelnorel.android.domain.contact.request.IsContactLimitReachedUseCase
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.ProfileUseCase
import com.pelnorel.android.domain.usecase.StartDirectChatByUserIdIfNeededUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.application.resource.ResourceProvider
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.error.NetworkException
import com.pelnorel.android.tracker.generated.ProfileTracker
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asSharedFlow
import com.pelnorel.android.feature.profile.ProfileEffect
import com.pelnorel.android.domain.contact.limitation.ContactLimitStatus

/**
 * networkAvailabilityChecker and getContactConnectTypeUseCase are internal and multiAccountUseCase
 * is public, so code outside the class can reach them. streamContactLimitStatusUseCase and
 * trackingService are plain parameters, used only while the fields below are built.
 */
class ProfileViewModel(
    private val profileUseCase: ProfileUseCase,
    private val startDirectChatByUserIdIfNeededUseCase: StartDirectChatByUserIdIfNeededUseCase,
    internal val networkAvailabilityChecker: NetworkAvailabilityChecker,
    val multiAccountUseCase: MultiAccountUseCase,
    private val getCurrentPlanUseCase: GetCurrentPlanUseCase,
    internal val getContactConnectTypeUseCase: GetContactConnectTypeUseCase,
    private val getContactRequestByIdUseCase: GetContactRequestByIdUseCase,
    private val contactListUseCase: ContactListUseCase,
    private val buildConfigProvider: BuildConfigProvider,
    private val getContactCountUseCase: GetContactCountUseCase,
    private val isContactLimitReachedUseCase: IsContactLimitReachedUseCase,
    private val resourceProvider: ResourceProvider,
    streamContactLimitStatusUseCase: StreamContactLimitStatusUseCase,
    trackingService: TrackingService
) : ViewModel() {
    /**
     * SharingStarted.Eagerly starts collection at construction, and it runs as long as
     * viewModelScope. The value is false until the stream first emits, and any status other than
     * LIMITED maps to false.
     */
    val isLimitReached = streamContactLimitStatusUseCase
        .execute()
        .map { it == ContactLimitStatus.LIMITED }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Read once at construction, so later changes to the current account do not update it.
     */
    val accountId = multiAccountUseCase.getCurrentAccountId()
    /**
     * bindConnectType always reads this, and bindUser reads it when pelnorelId is blank. Set it
     * before calling either.
     */
    var selectedAccountId: Long = 0L
    /**
     * Starts as UNKNOWN_CONTACT and changes only through bindConnectType. addRequest,
     * cancelContactRequest and rejectContactRequest call it after a success.
     */
    var connectType = ConnectType.UNKNOWN_CONTACT
    /**
     * A non-blank value makes bindUser look up by this ID and ignore selectedAccountId.
     */
    var pelnorelId: String = ""
    /**
     * Sent as the source entry of the ID copy tracking event.
     */
    var source: String = ""
    /**
     * Has no replay and no buffer. With no collector an emit is dropped, and otherwise it suspends
     * until every collector has taken it.
     */
    val onFetchedEvent = MutableSharedFlow<Unit>()

    /**
     * Each text field starts as an empty string, so the view shows blank text until bindUser
     * delivers a user.
     */
    val name = MutableLiveData("")
    val pelnorelIdText = MutableLiveData("")
    val organizationName = MutableLiveData("")
    val department = MutableLiveData("")
    val title = MutableLiveData("")
    val url = MutableLiveData("")
    val introduction = MutableLiveData("")
    val email = MutableLiveData("")
    val organizationTel = MutableLiveData("")
    val organizationExt = MutableLiveData("")
    val mobile = MutableLiveData("")
    val address = MutableLiveData("")
    val skype = MutableLiveData("")
    val twitter = MutableLiveData("")
    val facebook = MutableLiveData("")
    val avatarUrl = MutableLiveData("")
    val coverImageUrl = MutableLiveData("")
    val toolbarTitle = MutableLiveData("")
    val subtitle = MutableLiveData("")

    /**
     * Whether each contact row has something to open; a blank value leaves its row disabled.
     */
    val emailEnabled = MutableLiveData(false)
    val urlEnabled = MutableLiveData(false)
    val organizationTelEnabled = MutableLiveData(false)
    val organizationExtEnabled = MutableLiveData(false)
    val mobileEnabled = MutableLiveData(false)
    val facebookEnabled = MutableLiveData(false)
    val twitterEnabled = MutableLiveData(false)

    /**
     * True when the profile shown belongs to another of the signed-in accounts.
     */
    val isOtherAccount = MutableLiveData(false)

    val isLoading = MutableLiveData(false)
    val isMyself = MutableLiveData(false)
    val isContact = MutableLiveData(false)
    val isContactRequesting = MutableLiveData(false)
    val isContactRequested = MutableLiveData(false)
    val isPelnorelIdVisible = MutableLiveData(false)
    val isDirectChatEnabled = MutableLiveData(false)
    val isContactRequestEnabled = MutableLiveData(false)

    /**
     * Starts as User.empty, so reads before a user is loaded see an empty user rather than null.
     */
    val user = MutableLiveData(User.empty)
    val onFinishedEvent = MutableSharedFlow<Unit>()
    var clipboardText: String = ""

    /**
     * Wraps the constructor's trackingService, and onClickPelnorelIdCopy reaches that service
     * through it.
     */
    val profileTracker = ProfileTracker(trackingService)

    /**
     * One-off effects the profile view handles: opening the contact limit help, copying the ID.
     */
    val effects = MutableSharedFlow<ProfileEffect>()
    /**
     * Read-only view of effects for the profile view to collect.
     */
    val events = effects.asSharedFlow()

    /**
     * Returns at once. The launched work runs in viewModelScope and is cancelled when the
     * ViewModel is cleared.
     */
    fun trackOpen() {
        viewModelScope.launch { trackOpenAction() }
    }

    fun trackContactRequest() {
        viewModelScope.launch { trackContactRequestAction() }
    }

    fun trackProfileTapContactRequestConfirm() {
        viewModelScope.launch { trackProfileTapContactRequestConfirmAction() }
    }

    fun trackContactRequestConfirmTapCancelButton(partnerContactLimited: Boolean) {
        viewModelScope.launch { trackContactRequestConfirmTapCancelButtonAction(partnerContactLimited) }
    }

    fun trackContactRequestConfirmTapCancelOther(partnerContactLimited: Boolean) {
        viewModelScope.launch { trackContactRequestConfirmTapCancelOtherAction(partnerContactLimited) }
    }

    fun trackContactRequestConfirmTapOk(partnerContactLimited: Boolean) {
        viewModelScope.launch { trackContactRequestConfirmTapOkAction(partnerContactLimited) }
    }

    fun trackTapContactRequestButton() {
        viewModelScope.launch { trackTapContactRequestButtonAction() }
    }

    /**
     * Same as the no-argument overload, but passes partnerContactLimited on to its action.
     */
    fun trackProfileTapContactRequestConfirm(partnerContactLimited: Boolean) {
        viewModelScope.launch { trackProfileTapContactRequestConfirmAction(partnerContactLimited) }
    }

    fun trackShowContactLimitOver() {
        viewModelScope.launch { trackShowContactLimitOverAction() }
    }

    /**
     * Suspends while the use case counts, and returns only the external part of the result.
     */
    suspend fun getExternalContactCount(): Int =
        getContactCountUseCase.execute().externalCount










    /**
     * The tracking call runs synchronously, before the effect is launched. source and
     * selectedAccountId are read at call time, so they must be set beforehand.
     */
    fun onClickPelnorelIdCopy() {
        val analyticsTracker = profileTracker
        val str = source
        val currentAccountId = selectedAccountId
        // LinkedHashMap keeps insertion order. For example, source "x" and account 5 send source=x
        // then selected_account_id=5, with value 0L.
        val map = LinkedHashMap<String, Any>()
        map["source"] = str
        map["selected_account_id"] = currentAccountId
        analyticsTracker.trackingService.trackEventWithValue(
            "profile_copy_pelnorel_id",
            0L,
            map,
        )
        viewModelScope.launch { onClickPelnorelIdCopyAction() }
    }

    /**
     * The profile view copies the shown user's ID when this effect arrives.
     */
    private suspend fun onClickPelnorelIdCopyAction() {
        // Uses the loaded user's pelnorelId, not the pelnorelId field, so before loading the ID
        // comes from User.empty.
        effects.emit(ProfileEffect.ClipPelnorelId(currentUser().pelnorelId))
    }

    fun onContactLimitedLearnMoreWhenRequestAction() {
        viewModelScope.launch { onContactLimitedLearnMoreWhenRequestActionAction() }
    }

    fun onContactLimitedLearnMoreWhenReceivedAction() {
        viewModelScope.launch { onContactLimitedLearnMoreWhenReceivedActionAction() }
    }

    /**
     * The flag is passed unchanged to the launched action.
     */
    fun onContactLimitedCancelWhenRequestAction(currentUserHasPelnorelIdOtherThanProvisionalID: Boolean) {
        viewModelScope.launch {
            onContactLimitedCancelWhenRequestActionAction(
                currentUserHasPelnorelIdOtherThanProvisionalID,
            )
        }
    }




    /**
     * Suspends on the use case. If it throws, the exception reaches the caller and connectType
     * keeps its old value.
     */
    suspend fun bindConnectType() {
        connectType = getContactConnectTypeUseCase.execute(selectedAccountId)
    }

    suspend fun bindUser() {
        // Checked before any request, so with no network this fails with NetworkException and no
        // field changes.
        if (!networkAvailabilityChecker.isAvailable) {
            throw NetworkException.create()
        }
        // A non-blank pelnorelId takes priority over selectedAccountId. A whitespace-only id
        // counts as blank.
        val userFlow = if (pelnorelId.isNotBlank()) {
            profileUseCase.getUserByPelnorelId(pelnorelId)
        } else {
            profileUseCase.fetchUserById(selectedAccountId)
        }
        // Upstream errors are rethrown as UserFetchException, and an empty user fails with
        // UserNothingException in the collector, which fills the screen's fields. LiveData.value
        // must be set on the main thread, so this must be collected there. The call suspends
        // until the flow completes.
        userFlow
            .catch { bindUserError(it) }
            .collect(ProfileUserCollector(this))
    }

    /**
     * The request is made for the loaded user. connectType is refetched only on success, and a
     * failed Result is returned untouched. An exception from bindConnectType inside onSuccess is
     * thrown to the caller, not wrapped in the Result.
     */
    suspend fun addRequest(): Result<Unit> {
        val currentUser = currentUser()
        return profileUseCase.requestContact(currentUser)
            .onSuccess { bindConnectType() }
    }

    suspend fun cancelContactRequest(): Result<Unit> {
        val userId = currentUser().userId
        return profileUseCase.cancelContactRequest(userId)
            .onSuccess { bindConnectType() }
    }

    /**
     * The pending request is first looked up by the loaded user's ID, then rejected.
     */
    suspend fun rejectContactRequest(): Result<Any> {
        val userId = currentUser().userId
        val contactRequest = getContactRequestByIdUseCase.findContactRequest(userId)
        return contactListUseCase.rejectContact(contactRequest)
            .onSuccess { bindConnectType() }
    }

    /**
     * Uses the same lookup as rejectContactRequest, but connectType is not refetched here.
     */
    suspend fun acceptContactRequest(): Result<Any> {
        val userId = currentUser().userId
        val contactRequest = getContactRequestByIdUseCase.findContactRequest(userId)
        return contactListUseCase.acceptContact(contactRequest)
    }

    /**
     * Passes the account ID straight to the use case and returns what it gives.
     */
    suspend fun startDirectChat(accountId: Long) =
        startDirectChatByUserIdIfNeededUseCase.execute(accountId)

    /**
     * getOrDefault turns any failed check into false, so an error reads as not reached.
     */
    suspend fun isContactLimitReached(accountId: Long): Boolean =
        isContactLimitReachedUseCase.execute(accountId).getOrDefault(false)

    /**
     * Never returns null: with no user loaded it gives User.empty.
     */
    fun currentUser(): User =
        user.value ?: User.empty

    /**
     * Example: organization "A" and department "B" give "A B". A blank organization gives just the
     * department. The result is the resource text, a newline, then the base address with
     * pelnorelId appended directly.
     */
    suspend fun buildMessageBody(): String {
        // currentUser is read again after the plan lookup suspends, so the appended ID comes from
        // whichever user is loaded at that point.
        val organization = currentUser().organization
        val department = currentUser().department
        // If the department is blank and the organization is not, the result keeps a trailing
        // space: organization "A" gives "A ".
        val affiliation = if (organization.isNotBlank()) {
            "$organization $department"
        } else {
            department
        }
        // The plan's isKcw flag picks which of the two base addresses goes before the ID.
        val currentPlan = getCurrentPlanUseCase.getCurrentPlan()
        val baseUrl = if (currentPlan.isKcw) {
            "https://partner.example/"
        } else {
            "https://www.service.example/"
        }
        return resourceProvider.getString(
            R.string.contact_invite_share_pelnorel_id,
            affiliation,
        ) + "\n$baseUrl${currentUser().pelnorelId}"
    }

    fun sendProfileTapAcceptButton() {
        viewModelScope.launch { sendProfileTapAcceptButtonAction() }
    }

    fun sendProfileTapRejectButton() {
        viewModelScope.launch { sendProfileTapRejectButtonAction() }
    }


}
