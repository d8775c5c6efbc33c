/*
 * Decides whether to show the push notification appeal dialog, then records that the decision ran.
 * It returns early while the reaction onboarding dialog is showing. Otherwise, unless a
 * developer-mode preference forces it, it also stops when notification permission is already
 * granted or the use case reports that no new appeal is needed. The A/B test bucket then decides
 * whether the dialog state becomes Show, with a tracking event in either branch. In both branches
 * a preference then marks the appeal as shown.
 */
package com.pelnorel.android.shard.viewmodel

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.pelnorel.android.datasource.local.developermode.DeveloperModeLocalDataSourceImpl
import com.pelnorel.android.datasource.local.pushnotification.PushNotificationAppealDataSourceImpl
import com.pelnorel.android.domain.abtest.ABTesting
import com.pelnorel.android.domain.developermode.ForceShowPushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.pushnotification.CompleteAnewPushNotificationAppealUseCaseImpl
import com.pelnorel.android.feature.common.permission.PermissionCheckerImpl
import com.pelnorel.android.feature.timeline.pushnotification.appeal.PushNotificationAppealUiState
import com.pelnorel.android.feature.timeline.reaction.onboarding.TimelineReactionOnboardingUiState
import com.pelnorel.android.repository.datasource.developermode.DeveloperModeRepositoryImpl
import com.pelnorel.android.repository.datasource.pushnotification.PushNotificationAppealRepositoryImpl
import com.pelnorel.android.shard.domainservice.TDTrackingService
import kotlinx.coroutines.flow.update

/**
 * プッシュ通知訴求ダイアログを表示する必要があるかどうかを判定して、表示する。
 */
internal suspend fun TimelineViewModel.showPushNotificationAppealDialogIfNeeded() {
    val developerModeRepository = (forceShowPushNotificationAppealUseCase as ForceShowPushNotificationAppealUseCaseImpl).developerModeRepository as DeveloperModeRepositoryImpl
    val showPushNotificationAppealDialogForDeveloper = (developerModeRepository.developerModeLocalDataSource as DeveloperModeLocalDataSourceImpl)
        .sharedPreferences.getBoolean("developer_mode_need_show_timeline_push_notification_appeal_dialog", false)
    // Reaction onboarding takes precedence, so this returns before any tracking or marking, which
    // leaves the appeal eligible for a later call.
    if (reactionOnboardingMutableState.value.reactionOnboardingDialogState == TimelineReactionOnboardingUiState.ReactionOnboardingDialogState.Show) {
        return
    }
    // The developer-mode preference, which defaults to false, forces the appeal past the
    // permission and repeat checks.
    if (!showPushNotificationAppealDialogForDeveloper) {
        // An already granted POST_NOTIFICATIONS permission ends the check without tracking an
        // event or writing the shown flag.
        if (ContextCompat.checkSelfPermission(
                (permissionChecker as PermissionCheckerImpl).context,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
        ) return
        if (!needShowAnewPushNotificationAppealUseCase.execute(roomId)) return
    }

    // Every bucket other than Test falls to the control branch, which only tracks an event and
    // leaves the dialog state unchanged.
    when (abTesting.classifyPushNotificationAppeal()) {
        ABTesting.TestType.Test -> {
            pushNotificationAppealMutableState.update {
                PushNotificationAppealUiState(
                    PushNotificationAppealUiState.PushNotificationAppealDialogState.Show
                )
            }

// NOTE: tracking test pattern
            (remoteNotificationTrackerLazy.value.trackingService as TDTrackingService)
                .trackEventWithValue("remote_notification_setting_guide_show_view", roomId, LinkedHashMap())
        }
        else -> {

// NON_TEST: tracking control pattern
            (remoteNotificationTrackerLazy.value.trackingService as TDTrackingService)
                .trackEventWithValue("remote_notification_setting_guide_not_show_for_control", roomId, LinkedHashMap())
        }
    }
    // The shown flag is written after both branches, so it is recorded whether or not the dialog
    // actually appeared. apply() writes the preference asynchronously.
    val pushNotificationAppealRepository = (completeAnewPushNotificationAppealUseCase as CompleteAnewPushNotificationAppealUseCaseImpl).pushNotificationAppealRepository as PushNotificationAppealRepositoryImpl
    (pushNotificationAppealRepository.pushNotificationAppealDataSource as PushNotificationAppealDataSourceImpl)
        .appealPreferences.edit().putBoolean("showed_push_notification_appeal", true).apply()
}
