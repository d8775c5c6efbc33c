/*
 * Keeps the signed-in user's profile for sharing a profile link and builds the share text from it.
 * fetchMyProfile collects the current account's profile into profileStateFlow. fetchPelnorelId
 * reuses the id held there or creates one, emitting an effect first and writing the new id back
 * into the state. buildMessageBody reads the same state, so fetchMyProfile should run before the
 * others; otherwise the placeholder's blank id triggers creation and the link carries no id.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel

import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.domain.model.PelnorelId
import com.pelnorel.android.domain.model.MyProfile
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.ProfileUseCase
import com.pelnorel.android.shard.application.resource.ResourceProvider
import com.pelnorel.android.shard.model.InviteContactByProfileLinkShareEffect
import com.pelnorel.android.shard.usecase.AccountInfoUseCase

import jp.ecstudio.chatworkandroid.R

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ProfileLinkShareViewModel(
    private val profileUseCase: ProfileUseCase,
    private val accountInfoUseCase: AccountInfoUseCase,
    internal val multiAccountUseCase: MultiAccountUseCase,
    private val getCurrentPlanUseCase: GetCurrentPlanUseCase,
    private val buildConfigProvider: BuildConfigProvider,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * All-empty placeholder until fetchMyProfile emits. Its blank pelnorelId is what makes
     * fetchPelnorelId create a new id.
     */
    private val _profileStateFlow = MutableStateFlow(MyProfile("", "", "", "", ""))
    val profileStateFlow: StateFlow<MyProfile> = _profileStateFlow.asStateFlow()
    /**
     * No replay or buffer is configured, so an effect emitted while nothing collects is dropped,
     * and emit waits for active collectors.
     */
    private val _inviteEffects = MutableSharedFlow<InviteContactByProfileLinkShareEffect>()
    val inviteEffectsFlow: SharedFlow<InviteContactByProfileLinkShareEffect> = _inviteEffects.asSharedFlow()

    /**
     * Suspends for as long as the profile flow keeps emitting, replacing the state on each update;
     * upstream errors are rethrown wrapped in UserFetchException.
     */
    suspend fun fetchMyProfile() {
        val currentAccountId = multiAccountUseCase.getCurrentAccountId()
        profileUseCase.getMyProfileFlow(currentAccountId)
            .catch { e -> throw ProfileUseCase.UserFetchException(e) }
            .map { user ->
                MyProfile(user.name, user.organization, user.department, user.pelnorelId, user.avatarUrl)
            }
            .collect { profile ->
                // A profile with every field empty is treated as a missing user
                if (profile.pelnorelId.isEmpty() && profile.organization.isEmpty() &&
                    profile.department.isEmpty() && profile.name.isEmpty() && profile.avatarUrl.isEmpty()
                ) {
                    // Ends the collection, so no later profile updates reach the state.
                    throw ProfileUseCase.UserNothingException()
                }
                // Only profiles with at least one non-empty field get here.
                _profileStateFlow.emit(profile)
            }
    }

    suspend fun fetchPelnorelId(): Result<PelnorelId> {
        // Validating pelnorelID saved recently or not.
        if (profileStateFlow.value.pelnorelId.isNotBlank()) {
            // Reuses the held id without calling the use case.
            return Result.success(PelnorelId(profileStateFlow.value.pelnorelId))
        }
        // Fire effect before generating a new pelnorel id
        _inviteEffects.emit(InviteContactByProfileLinkShareEffect.GeneratedPelnorelId)
        // Creating new pelnorel id then emit to profileFlow
        val result = accountInfoUseCase.createPelnorelId()
        // Only a successful creation updates the state. A failure is returned as is and leaves the
        // pelnorelId blank, so the next call tries to create one again.
        result.onSuccess { newPelnorelId ->
            val myProfile = profileStateFlow.value
            // Copies the other fields from the state as it is when creation succeeds, so profile
            // updates collected meanwhile are kept.
            val newProfile = MyProfile(
                name = myProfile.name,
                organization = myProfile.organization,
                department = myProfile.department,
                pelnorelId = newPelnorelId.value,
                avatarUrl = myProfile.avatarUrl
            )
            _profileStateFlow.emit(newProfile)
        }

        return result
    }

    suspend fun buildMessageBody(): String {
        // For organization "Org" and name "Ken" the name becomes "Org Ken"; a blank organization
        // gives just "Ken".
        val isHash = profileStateFlow.value.organization.isNotBlank()
        val name = if (isHash) profileStateFlow.value.organization +
            " " +
            profileStateFlow.value.name
        else profileStateFlow.value.name

        val currentPlan = getCurrentPlanUseCase.getCurrentPlan()

        // The link's host depends on the plan: KCW access selects the KCW base URL, otherwise the
        // CW one.
        val baseUrl = if (currentPlan.hasKcwAccess()) buildConfigProvider.getKcwBaseUrl() else buildConfigProvider.getCwBaseUrl()

        val message = resourceProvider.getString(
            R.string.contact_invite_share_pelnorel_id,
            name
        )
        // The id is appended directly to the base URL; a blank id leaves the bare base URL.
        val link = baseUrl + profileStateFlow.value.pelnorelId
        // Message text and link are joined by a single newline.
        return message + "\n" + link
    }
}
