/*
 * Starts and stops push notification delivery for the current account, using the account and
 * setting repositories. Registration runs in order on the caller's context: the regular
 * subscription goes first, then VoIP, and it stops at the first failure. Unregistration first
 * reads the stored push info. If that info exists, it stops both subscriptions at the same time on
 * the injected dispatcher and turns any failure into one message-based failure.
 */
package com.pelnorel.android.shard.application.pushnotification

import com.pelnorel.android.domain.model.StartPushNotificationResult
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.PushNotificationSettingRepository
import com.pelnorel.android.shard.domain.repository.SettingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.error.AppUtils.failureFromMessage

/**
 * [PushNotificationRegisterService]のImplクラス
 *
 * @param settingRepository [SettingRepository]
 * @param pushNotificationSettingRepository [PushNotificationSettingRepository]
 * @param accountRepository [AccountRepository]
 * @param dispatcher バックグラウンドで処理を行うためのDispatcher
 */
class PushNotificationRegisterServiceImpl(
    private val settingRepository: SettingRepository,
    private val pushNotificationSettingRepository: PushNotificationSettingRepository,
    private val accountRepository: AccountRepository,
    private val dispatcher: CoroutineDispatcher,
) : PushNotificationRegisterService {

    override suspend fun register(
        token: String,
        useHigh: Boolean
    ): Result<StartPushNotificationResult> {
        // The account id is read first because the regular subscription is keyed by it.
        val myId = accountRepository.getMyId()
        val matchPushNotification =
            settingRepository.startPushNotification(myId, token, useHigh).getOrElse {
                // Returning early here means the VoIP subscription is not attempted after the
                // regular one fails.
                return Result.failure(it)
            }
        settingRepository.startVoipPushNotification(token).getOrElse {
            return Result.failure(it)
        }
        // The VoIP call's value is discarded, so only the regular start result reaches the caller.
        return Result.success(matchPushNotification)
    }

    override suspend fun unregister(): Result<Unit> {
        // When no push info is stored, there is nothing to stop, and this counts as success.
        val currentSetting = settingRepository.getPushNotificationInfo()
            ?: return Result.success(Unit)

        // awaitAll waits for both stop calls and returns their results in argument order.
        val results = withContext(dispatcher) {
            awaitAll(
                async {
                    settingRepository.stopPushNotification(
                        accountRepository.getMyId().toString(),
                        currentSetting.deviceId
                    )
                },
                async {
                    settingRepository.stopVoipPushNotification()
                }
            )
        }
        // A failure in either call gives one generic failure, and the individual causes are not
        // kept.
        val isFailure = results.any { it.isFailure }
        if (isFailure) {
            return failureFromMessage("stopping unsubscribe push notification was failed.")
        }
        return Result.success(Unit)
    }
}
