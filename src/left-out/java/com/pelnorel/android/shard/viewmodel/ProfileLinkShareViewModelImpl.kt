/*
 * Keeps the signed-in user's profile in a state flow and turns it into an invite text for sharing.
 * fetchMyProfile collects profiles from the profile use case into that state. fetchPelnorelId
 * returns the ID already held or generates one through the account use case and writes it back.
 * buildShareText reads the state at call time, so calling it before either fetch gives text built
 * from empty fields.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context
import com.pelnorel.android.shard.Constants
import com.pelnorel.android.shard.ext.trackLogAction
import com.pelnorel.android.shard.model.PelnorelId
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.model.MyProfile
import com.pelnorel.android.shard.usecase.AccountInfoUseCase
import com.pelnorel.android.shard.usecase.AccountInfoUseCaseImpl
import com.pelnorel.android.shard.usecase.ProfileUseCase
import com.pelnorel.android.shard.usecase.ProfileUseCaseImpl
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ProfileLinkShareViewModelImpl(application: Application, profileUseCase: ProfileUseCaseImpl, accountInfoUseCase: AccountInfoUseCaseImpl) :
    ProfileLinkShareViewModel(application) {
    private val profileUseCase: ProfileUseCase = profileUseCase
    private val accountInfoUseCase: AccountInfoUseCase = accountInfoUseCase

    /**
     * The all-empty initial profile has the same shape fetchMyProfile rejects, so it stays until a
     * real profile is emitted.
     */
    private val profileState = MutableStateFlow(MyProfile("", "", "", "", ""))
    private val readonlyProfile = profileState.asStateFlow()
    override val profile: StateFlow<MyProfile>
        get() = readonlyProfile
    private val context: Context by lazy { getApplication<Application>().applicationContext }

    fun buildShareText(): String {
        val p = readonlyProfile.value
        // For example, organization "Org" and name "Name" give "Org Name", while a blank
        // organization gives just "Name".
        val userName = if (p.organization.isNotBlank()) {
            "${p.organization} ${p.name}"
        } else {
            p.name
        }
        val accountInfo = context.getString(R.string.contact_invite_share_pelnorel_id, userName)

        val baseUrl = if (Me.classVersionCheck()) {
            Constants.kcwUrl
        } else {
            Constants.pelnorelUrl
        }

        // The ID is appended with no separator, so an empty ID leaves only the base URL.
        val contactInviteLinkUrl = "$baseUrl${p.pelnorelId}"

        return "$accountInfo\n$contactInviteLinkUrl"
    }

    suspend fun fetchMyProfile() {
        val userId = Me.getUserId()
        // Collection lasts as long as the observed flow keeps emitting, so this call may not
        // return until that flow completes.
        profileUseCase.observeUser(userId)
            .catch { throwable -> throw ProfileUseCase.UserFetchException(throwable) }
            .map { user -> MyProfile(user.name, user.organization, user.department, user.pelnorelId, user.avatarUrl) }
            .collect {
                // A profile with every field empty means the user could not be found
                if (
                    it.name.isEmpty() &&
                    it.organization.isEmpty() &&
                    it.department.isEmpty() &&
                    it.pelnorelId.isEmpty() &&
                    it.avatarUrl.isEmpty()
                ) {
                    throw ProfileUseCase.UserNothingException()
                }
                profileState.emit(it)
            }
    }

    suspend fun fetchPelnorelId(): Result<PelnorelId> {
        val profile = readonlyProfile.value
        // A non-blank ID already in state is returned without calling the generator or logging.
        if (profile.pelnorelId.isNotBlank()) {
            return Result.success(PelnorelId(profile.pelnorelId))
        }
        trackLogAction(0L, "InviteTracker", "contact_add_invite_generate_pelnorel_id")
        val result = accountInfoUseCase.generatePelnorelId()
        if (result.isSuccess) {
            val pelnorelId = result.getOrThrow()
            // Re-read after the suspending call so that any profile emitted meanwhile keeps its
            // other fields and only the Pelnorel ID is replaced.
            val p = readonlyProfile.value
            val updateProfile = MyProfile(p.name, p.organization, p.department, pelnorelId.value, p.avatarUrl)
            profileState.emit(updateProfile)
        }
        // A failed result is returned unchanged and leaves the state untouched.
        return result
    }
}
