/*
 * Backs a developer settings screen that shows and toggles debug flags controlling onboarding,
 * first-run prompts, the mention guide, reaction onboarding and a push notification appeal. On
 * creation it reads every flag once into a single DeveloperModeState exposed through uiState;
 * toggles then persist the new value and copy it into that state. The injected use cases are never
 * invoked; instead each is cast down to its implementation to reach the underlying preferences or
 * account store directly. A button action resets the current account's first-run status and
 * reports back through the one-shot effects flow.
 */
package com.pelnorel.android.feature.developermode

import android.content.ContentValues
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.datasource.local.developermode.DeveloperModeLocalDataSourceImpl
import com.pelnorel.android.datasource.local.wildwest.WildWestDataSourceImpl
import com.pelnorel.android.domain.developermode.ForceShowPushNotificationAppealUseCase
import com.pelnorel.android.domain.developermode.ForceShowPushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.developermode.ForceShowReactionOnboardingUseCase
import com.pelnorel.android.domain.developermode.ForceShowReactionOnboardingUseCaseImpl
import com.pelnorel.android.domain.developermode.UpdateForceShowPushNotificationAppealUseCase
import com.pelnorel.android.domain.developermode.UpdateForceShowPushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.developermode.UpdateForceShowReactionOnboardingUseCase
import com.pelnorel.android.domain.developermode.UpdateForceShowReactionOnboardingUseCaseImpl
import com.pelnorel.android.domain.directchat.ClearMentionGuideMessageUseCase
import com.pelnorel.android.domain.directchat.ClearMentionGuideMessageUseCaseImpl
import com.pelnorel.android.domain.directchat.CloseMentionGuideMessageUseCase
import com.pelnorel.android.domain.directchat.CloseMentionGuideMessageUseCaseImpl
import com.pelnorel.android.domain.directchat.NeedDirectChatGuideMessageUseCase
import com.pelnorel.android.domain.directchat.NeedDirectChatGuideMessageUseCaseImpl
import com.pelnorel.android.domain.ftux.ClearFtuxUseCase
import com.pelnorel.android.domain.ftux.ClearFtuxUseCaseImpl
import com.pelnorel.android.domain.wildwest.GetShowFtuxSimpleInvitationUseCase
import com.pelnorel.android.domain.wildwest.GetShowFtuxSimpleInvitationUseCaseImpl
import com.pelnorel.android.domain.wildwest.GetShowFtuxUsageSurveyUseCase
import com.pelnorel.android.domain.wildwest.GetShowFtuxUsageSurveyUseCaseImpl
import com.pelnorel.android.domain.wildwest.GetShowOnboardingUseCase
import com.pelnorel.android.domain.wildwest.GetShowOnboardingUseCaseImpl
import com.pelnorel.android.domain.wildwest.UpdateShowFtuxSimpleInvitationUseCase
import com.pelnorel.android.domain.wildwest.UpdateShowFtuxSimpleInvitationUseCaseImpl
import com.pelnorel.android.domain.wildwest.UpdateShowFtuxUsageSurveyUseCase
import com.pelnorel.android.domain.wildwest.UpdateShowFtuxUsageSurveyUseCaseImpl
import com.pelnorel.android.domain.wildwest.UpdateShowOnboardingUseCase
import com.pelnorel.android.domain.wildwest.UpdateShowOnboardingUseCaseImpl
import com.pelnorel.android.repository.datasource.developermode.DeveloperModeRepositoryImpl
import com.pelnorel.android.repository.datasource.wildwest.WildWestRepositoryImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.error.AppUtils

/**
 * Every injected use case must be the matching Impl class, holding a repository Impl that in turn
 * holds the expected data source or DAO Impl; any other implementation makes the chained cast
 * throw ClassCastException when that branch runs.
 */
class DeveloperModeViewModel(
    private val getShowOnboardingUseCase: GetShowOnboardingUseCase,
    private val updateShowOnboardingUseCase: UpdateShowOnboardingUseCase,
    private val getShowFtuxUsageSurveyUseCase: GetShowFtuxUsageSurveyUseCase,
    private val updateShowFtuxUsageSurveyUseCase: UpdateShowFtuxUsageSurveyUseCase,
    private val getShowFtuxSimpleInvitationUseCase: GetShowFtuxSimpleInvitationUseCase,
    private val updateShowFtuxSimpleInvitationUseCase: UpdateShowFtuxSimpleInvitationUseCase,
    private val clearFtuxUseCase: ClearFtuxUseCase,
    private val needDirectChatGuideMessageUseCase: NeedDirectChatGuideMessageUseCase,
    private val closeMentionGuideMessageUseCase: CloseMentionGuideMessageUseCase,
    private val clearMentionGuideMessageUseCase: ClearMentionGuideMessageUseCase,
    private val forceShowReactionOnboardingUseCase: ForceShowReactionOnboardingUseCase,
    private val updateForceShowReactionOnboardingUseCase: UpdateForceShowReactionOnboardingUseCase,
    private val forceShowPushNotificationAppealUseCase: ForceShowPushNotificationAppealUseCase,
    private val updateForceShowPushNotificationAppealUseCase: UpdateForceShowPushNotificationAppealUseCase,
) : ViewModel() {
    /**
     * All six flags start as false and stay that way until the init coroutine finishes loading, so
     * the screen briefly shows everything unchecked.
     */
    private val mutableState = MutableStateFlow(
        DeveloperModeState(
            showOnboarding = false,
            showFtuxUsageSurvey = false,
            showFtuxSimpleInvitation = false,
            showMentionGuide = false,
            showReactionOnboarding = false,
            showPushNotificationAppeal = false,
        )
    )
    /**
     * Collectors get the latest state immediately, and because StateFlow compares values, emitting
     * a state equal to the current one is not delivered again.
     */
    val uiState: StateFlow<DeveloperModeState> = mutableState.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so an effect emitted while nothing is collecting
     * is dropped rather than queued for a later collector.
     */
    private val mutableEffects = MutableSharedFlow<DeveloperModeEffect>()
    val effects: SharedFlow<DeveloperModeEffect> = mutableEffects

    init {
        // Reads the six flags one after another in this coroutine, then publishes them together,
        // so the UI never sees a partly loaded state.
        viewModelScope.launch {
            // Unwraps use case, then repository, then data source, and calls the data source's
            // query itself instead of going through the use case.
            val showOnboarding = (((getShowOnboardingUseCase as GetShowOnboardingUseCaseImpl).wildWestRepository as WildWestRepositoryImpl).wildWestDataSource as WildWestDataSourceImpl)
                .shouldShowOnboarding()
            val showFtuxUsageSurvey = (((getShowFtuxUsageSurveyUseCase as GetShowFtuxUsageSurveyUseCaseImpl).wildWestRepository as WildWestRepositoryImpl).wildWestDataSource as WildWestDataSourceImpl)
                .shouldShowUsageSurvey()
            val showFtuxSimpleInvitation = (((getShowFtuxSimpleInvitationUseCase as GetShowFtuxSimpleInvitationUseCaseImpl).repository as WildWestRepositoryImpl).wildWestDataSource as WildWestDataSourceImpl)
                .shouldShowSimpleInvitation()
            // May return null when no account is stored, which the next line handles.
            val account = (((needDirectChatGuideMessageUseCase as NeedDirectChatGuideMessageUseCaseImpl).accountRepository as AccountRepositoryImpl).accountDao as AccountDaoImpl)
                .getAccount()
            // A missing account reads as false, so the mention guide toggle shows unchecked
            // instead of failing.
            val showMentionGuide = account != null && account.needMentionGuide
            // Reads the same preference key that the reaction onboarding toggle writes, with false
            // when the key has never been saved.
            val showReactionOnboarding = (((forceShowReactionOnboardingUseCase as ForceShowReactionOnboardingUseCaseImpl).developerModeRepository as DeveloperModeRepositoryImpl).developerModeLocalDataSource as DeveloperModeLocalDataSourceImpl)
                .sharedPreferences.getBoolean("developer_mode_need_show_timeline_reaction_onboarding", false)
            // Same pattern as above, paired with the key written by the push notification appeal
            // toggle.
            val showPushNotificationAppeal = (((forceShowPushNotificationAppealUseCase as ForceShowPushNotificationAppealUseCaseImpl).developerModeRepository as DeveloperModeRepositoryImpl).developerModeLocalDataSource as DeveloperModeLocalDataSourceImpl)
                .sharedPreferences.getBoolean("developer_mode_need_show_timeline_push_notification_appeal_dialog", false)
            val state = DeveloperModeState(
                showOnboarding = showOnboarding,
                showFtuxUsageSurvey = showFtuxUsageSurvey,
                showFtuxSimpleInvitation = showFtuxSimpleInvitation,
                showMentionGuide = showMentionGuide,
                showReactionOnboarding = showReactionOnboarding,
                showPushNotificationAppeal = showPushNotificationAppeal,
            )
            // Replaces the whole state at once; toggles only copy single fields from whatever
            // value is current when they run.
            mutableState.emit(state)
        }
    }

    /**
     * Dispatches on the UI key; a key matching none of the constants falls through the when and
     * does nothing. Each branch persists first, then copies the current state with one field
     * changed, so the other flags keep their values. For example, with all flags false, calling
     * this with show_onboarding and true saves true under the onboarding preference key and emits
     * a state where only showOnboarding is true.
     */
    fun onCheckedChange(key: String, isChecked: Boolean) {
        viewModelScope.launch {
            when (key) {
                KEY_SHOW_ONBOARDING -> {
                    val dataSource = ((updateShowOnboardingUseCase as UpdateShowOnboardingUseCaseImpl).wildWestRepository as WildWestRepositoryImpl).wildWestDataSource as WildWestDataSourceImpl
                    // Writes to the data source's own preferences object under the key that this
                    // branch owns.
                    AppUtils.savePrefBoolean(dataSource.wildWestPreferences, "wild_west_need_show_onboarding", isChecked)
                    mutableState.emit(mutableState.value.copy(showOnboarding = isChecked))
                }
                KEY_FTUX_USAGE_SURVEY -> {
                    val dataSource = ((updateShowFtuxUsageSurveyUseCase as UpdateShowFtuxUsageSurveyUseCaseImpl).wildWestRepository as WildWestRepositoryImpl).wildWestDataSource as WildWestDataSourceImpl
                    AppUtils.savePrefBoolean(dataSource.wildWestPreferences, "wild_west_need_show_usage_survey", isChecked)
                    mutableState.emit(mutableState.value.copy(showFtuxUsageSurvey = isChecked))
                }
                KEY_FTUX_SIMPLE_INVITATION -> {
                    val dataSource = ((updateShowFtuxSimpleInvitationUseCase as UpdateShowFtuxSimpleInvitationUseCaseImpl).wildWestRepository as WildWestRepositoryImpl).wildWestDataSource as WildWestDataSourceImpl
                    AppUtils.savePrefBoolean(dataSource.wildWestPreferences, "wild_west_need_show_simple_invitation", isChecked)
                    mutableState.emit(mutableState.value.copy(showFtuxSimpleInvitation = isChecked))
                }
                // Unlike the other toggles, this flag is stored as an integer column on the
                // account row, not in preferences.
                KEY_SHOW_MENTION_GUIDE -> {
                    if (isChecked) {
                        // Turning the guide on goes through the clear use case's chain and writes
                        // 1.
                        val accountDao = ((clearMentionGuideMessageUseCase as ClearMentionGuideMessageUseCaseImpl).accountRepository as AccountRepositoryImpl).accountDao as AccountDaoImpl
                        val values = ContentValues()
                        values.put("needMentionGuide", 1)
                        // The current user's id picks which account row the update touches.
                        val accountId = accountDao.getMyId()
                        (accountDao.accountDataStore as AccountDataStoreImpl).update(values, accountId)
                    } else {
                        // Turning it off goes through the close use case's chain and writes 0;
                        // both chains reach an AccountDaoImpl.
                        val accountDao = ((closeMentionGuideMessageUseCase as CloseMentionGuideMessageUseCaseImpl).accountRepository as AccountRepositoryImpl).accountDao as AccountDaoImpl
                        val values = ContentValues()
                        values.put("needMentionGuide", 0)
                        val accountId = accountDao.getMyId()
                        (accountDao.accountDataStore as AccountDataStoreImpl).update(values, accountId)
                    }
                    // Mirrors the checkbox into state after either branch, whatever the update
                    // call did.
                    mutableState.emit(mutableState.value.copy(showMentionGuide = isChecked))
                }
                KEY_SHOW_REACTION_ONBOARDING -> {
                    // Unlike the push notification branch, this use case exposes its repository
                    // under the name repository.
                    val dataSource = ((updateForceShowReactionOnboardingUseCase as UpdateForceShowReactionOnboardingUseCaseImpl).repository as DeveloperModeRepositoryImpl).developerModeLocalDataSource as DeveloperModeLocalDataSourceImpl
                    AppUtils.savePrefBoolean(dataSource.sharedPreferences, "developer_mode_need_show_timeline_reaction_onboarding", isChecked)
                    mutableState.emit(mutableState.value.copy(showReactionOnboarding = isChecked))
                }
                KEY_SHOW_PUSH_NOTIFICATION_APPEAL -> {
                    val dataSource = ((updateForceShowPushNotificationAppealUseCase as UpdateForceShowPushNotificationAppealUseCaseImpl).developerModeRepository as DeveloperModeRepositoryImpl).developerModeLocalDataSource as DeveloperModeLocalDataSourceImpl
                    // Uses the same key that init reads, so the toggle survives reopening the
                    // screen.
                    AppUtils.savePrefBoolean(dataSource.sharedPreferences, "developer_mode_need_show_timeline_push_notification_appeal_dialog", isChecked)
                    mutableState.emit(mutableState.value.copy(showPushNotificationAppeal = isChecked))
                }
            }
        }
    }

    /**
     * Handles one-shot actions; only the clear first-run key is recognised, and any other key is
     * ignored.
     */
    fun onClickButton(key: String) {
        viewModelScope.launch {
            when (key) {
                KEY_CLEAR_FTUX_COMPLETED -> {
                    val accountDao = ((clearFtuxUseCase as ClearFtuxUseCaseImpl).accountRepository as AccountRepositoryImpl).accountDao as AccountDaoImpl
                    val values = ContentValues()
                    // Sets the account's isFTUXFinished column to 0 on the current user's row,
                    // using the same direct data store update as the mention guide toggle.
                    values.put("isFTUXFinished", 0)
                    val accountId = accountDao.getMyId()
                    (accountDao.accountDataStore as AccountDataStoreImpl).update(values, accountId)
                    // Signals the UI only after the update call returns; if the screen is not
                    // collecting effects at that moment, the signal is lost.
                    mutableEffects.emit(DeveloperModeEffect.clearSuccess)
                }
            }
        }
    }

    /**
     * Keys the UI sends to identify each control; they differ from the preference and column names
     * the branches write, so renaming one does not rename the other.
     */
    companion object {
        private const val KEY_SHOW_ONBOARDING = "show_onboarding"
        private const val KEY_FTUX_USAGE_SURVEY = "show_ftux_usage_survey"
        private const val KEY_FTUX_SIMPLE_INVITATION = "show_ftux_simple_invitation"
        private const val KEY_SHOW_MENTION_GUIDE = "show_mention_guide"
        private const val KEY_CLEAR_FTUX_COMPLETED = "clear_ftux_completed"
        private const val KEY_SHOW_REACTION_ONBOARDING = "show_timeline_reaction_onboarding"
        private const val KEY_SHOW_PUSH_NOTIFICATION_APPEAL = "show_timeline_push_notification_appeal"
    }
}
