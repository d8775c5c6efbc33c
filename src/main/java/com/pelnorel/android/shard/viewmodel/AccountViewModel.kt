/*
 * Holds the state for an account screen. It exposes flows from accountInfoUseCase, LiveData for
 * the app version, search text and two internal-test flags, and a StateFlow of the current user.
 * initialize starts the account info fetch and sets the version text. refresh reloads the current
 * user and rereads both flags. onProfileClicked logs the tap and, once a current user has been
 * loaded, sends a one-off navigation effect through effects. getOnetimeCode rewraps the admin use
 * case's result.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.datasource.local.internaltest.InternalTestDataSourceImpl
import com.pelnorel.android.datasource.local.usergrowth.UserGrowthCacheDataSourceImpl
import com.pelnorel.android.domain.admin.GetAdminOnetimeCodeUseCase
import com.pelnorel.android.domain.internaltest.IsEnabledInternalTestUseCase
import com.pelnorel.android.domain.internaltest.IsEnabledInternalTestUseCaseImpl
import com.pelnorel.android.domain.model.OnetimeCode
import com.pelnorel.android.domain.model.usergrowth.InternalTestCondition
import com.pelnorel.android.domain.usergrowth.GetIsInternalTestUserUseCase
import com.pelnorel.android.domain.usergrowth.GetIsInternalTestUserUseCaseImpl
import com.pelnorel.android.repository.datasource.internaltest.InternalTestRepositoryImpl
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthRepositoryImpl
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.AccountInfoUseCase
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountViewModel(
    internal val accountInfoUseCase: AccountInfoUseCase,
    private val getAdminOnetimeCodeUseCase: GetAdminOnetimeCodeUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    internal val tracker: Tracker,
    private val buildConfigProvider: BuildConfigProvider,
    private val getIsInternalTestUserUseCase: GetIsInternalTestUserUseCase,
    private val isEnabledInternalTestUseCase: IsEnabledInternalTestUseCase,
) : ViewModel() {

    sealed interface AccountEffect {
        data class NavigateToProfile(val userId: Long, val userName: String, val avatarUrl: String) : AccountEffect
    }

    /**
     * With replay = 0 and no buffer, an effect emitted while nothing is collecting is dropped and
     * never delivered later.
     */
    val effects = MutableSharedFlow<AccountEffect>(replay = 0)

    val userName = accountInfoUseCase.hasEmailFlow
    val avatarUrl = accountInfoUseCase.emailFlow
    val organization = accountInfoUseCase.pelnorelIdFlow
    val appVersion = MutableLiveData("")
    val searchQuery = MutableLiveData<String>("")

    // Read from the cached user growth data; false when no internal test condition is cached
    val isInternalTestUser = MutableLiveData(
        ((((getIsInternalTestUserUseCase as GetIsInternalTestUserUseCaseImpl).userGrowthRepository as UserGrowthRepositoryImpl)
            .cacheDataSource as UserGrowthCacheDataSourceImpl).userGrowthCache?.internalTestConditionCache
            ?.let { InternalTestCondition(it.isInternalTestUser) }?.isInternalTestUser ?: false)
    )
    /**
     * Reads the flag by casting down through the concrete implementations to their
     * SharedPreferences, so any other injected implementation throws ClassCastException here. A
     * missing key falls back to true, so the flag reads as enabled.
     */
    val isInternalTestEnabled = MutableLiveData(
        (((isEnabledInternalTestUseCase as IsEnabledInternalTestUseCaseImpl).internalTestRepository as InternalTestRepositoryImpl)
            .internalTestDataSource as InternalTestDataSourceImpl).sharedPreferences
            .getBoolean("is_enabled_internal_test", true)
    )
    val accountStatus = accountInfoUseCase.canCreateFlow

    data class AccountUser(
        val id: Long,
        val name: String,
        val avatarUrl: String,
        val organization: String
    )
    /**
     * Stays null until the first refresh coroutine finishes. While it is null, onProfileClicked
     * only logs the tap.
     */
    val currentAccountUser = MutableStateFlow<AccountUser?>(null)

    fun refresh() {
        /**
         * The launch returns at once, so the two postValue calls below run without waiting for the
         * user fetch.
         */
        viewModelScope.launch {
            getCurrentUserUseCase.getCurrentUser().let {
                // A StateFlow skips values equal to the current one. Because AccountUser is a data
                // class, an unchanged user does not notify collectors again.
                currentAccountUser.emit(
                    AccountUser(
                        id = it.userId,
                        name = it.name,
                        avatarUrl = it.avatarUrl,
                        organization = it.organization
                    )
                )
            }
        }
        /**
         * postValue hands the value to the main thread to be applied later. If several posts
         * happen before that, only the last one is kept.
         */
        isInternalTestUser.postValue(
            ((((getIsInternalTestUserUseCase as GetIsInternalTestUserUseCaseImpl).userGrowthRepository as UserGrowthRepositoryImpl)
                .cacheDataSource as UserGrowthCacheDataSourceImpl).userGrowthCache?.internalTestConditionCache
                ?.let { InternalTestCondition(it.isInternalTestUser) }?.isInternalTestUser ?: false)
        )
        isInternalTestEnabled.postValue(
            (((isEnabledInternalTestUseCase as IsEnabledInternalTestUseCaseImpl).internalTestRepository as InternalTestRepositoryImpl)
                .internalTestDataSource as InternalTestDataSourceImpl).sharedPreferences
                .getBoolean("is_enabled_internal_test", true)
        )
    }

    suspend fun getOnetimeCode(): Result<OnetimeCode> {
        val result = getAdminOnetimeCodeUseCase.execute()

        // On success, a new OnetimeCode is built from the returned value. On failure, the same
        // throwable is passed on unchanged.
        return result.fold(
            onSuccess = { Result.success(OnetimeCode(it.value)) },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * Call this from the main thread, because LiveData's value setter below requires it.
     */
    fun initialize() {
        viewModelScope.launch {
            accountInfoUseCase.fetchAccountInfo()
        }
        appVersion.value = "8.15.0"
    }

    fun onProfileClicked() {
        // The log is sent before the null check, so the tap is tracked even when no user has been
        // loaded.
        tracker.sendLogMessage("account_tap_profile")

        currentAccountUser.value?.let { user ->
            viewModelScope.launch {
                // emit is a suspend call, so it runs in a launched coroutine. With no collector at
                // that moment, the navigation effect is lost.
                effects.emit(
                    AccountEffect.NavigateToProfile(
                        userId = user.id,
                        userName = user.name,
                        avatarUrl = user.avatarUrl
                    )
                )
            }
        }
    }
}
