/*
 * Keeps notification and account settings in step between a remote ApiService and several local
 * stores. Most push methods send a change for the caller's deviceId. On success they merge the
 * server response into the caller's PushNotificationSetting and save it through
 * PushNotificationDataSource. On failure the Result is returned untouched and nothing local
 * changes. Device ids live in two places: the DEVICE_ID key of the device-id data source's
 * preferences, and a JSON object stored under SAVED_DEVICE_ID in securePreferences. Local reads
 * run on the injected dispatcher, while API calls run on the caller's context.
 */
package com.pelnorel.android.shard.data.repository

import android.content.ContentValues
import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelnorel.android.core.ext.requireSuccessValue
import com.pelnorel.android.core.ext.withField
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.datasource.local.device.DeviceIdDataSourceImpl
import com.pelnorel.android.datasource.local.mailnotification.MailNotificationSettingDataSourceImpl
import com.pelnorel.android.domain.model.HolidaySetting
import com.pelnorel.android.domain.model.MailNotificationSetting
import com.pelnorel.android.domain.model.OffTimeSetting
import com.pelnorel.android.domain.model.PushNotificationSetting
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.domain.model.RoomPermission
import com.pelnorel.android.domain.model.StartPushNotificationResult
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.repository.datasource.device.DeviceIdDataSource
import com.pelnorel.android.repository.datasource.mailnotification.MailNotificationSettingDataSource
import com.pelnorel.android.shard.data.datasource.local.PushNotificationDataSource
import com.pelnorel.android.shard.domain.repository.SettingRepository
import com.pelnorel.android.shard.domainservice.ApiService
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.pelnorel.android.shard.ext.failureFromMessage as toFailure

/**
 * Several methods cast injected interfaces to MailNotificationSettingDataSourceImpl,
 * DeviceIdDataSourceImpl or AccountDataStoreImpl to reach their preferences or update method.
 * Injecting any other implementation makes those methods throw ClassCastException.
 */
class SettingRepositoryImpl(
    internal val preferences: SharedPreferences,
    private val securePreferences: SharedPreferences,
    private val apiService: ApiService,
    private val multiAccountUseCase: MultiAccountUseCase,
    private val accountDao: AccountDaoImpl,
    private val mailNotificationSettingDataSource: MailNotificationSettingDataSource,
    private val pushNotificationDataSource: PushNotificationDataSource,
    private val deviceIdDataSource: DeviceIdDataSource,
    private val dispatcher: CoroutineDispatcher,
) : SettingRepository {

    /**
     * Asks the server for the current push setting of the old setting's deviceId. The response is
     * merged over the old setting and saved. The declared Unit type drops whatever save returns.
     */
    override suspend fun fetchDeviceSetting(
        oldPushNotificationSetting: PushNotificationSetting,
    ): Result<Unit> =
        apiService.getDevicePushNotificationSetting(deviceId = oldPushNotificationSetting.deviceId)
            .map { response ->
                val newSetting = response.toPushNotificationSetting(oldPushNotificationSetting)
                pushNotificationDataSource.save(newSetting)
            }

    /**
     * The fetched flag goes under MAIL_NOTIFICATION_ENABLED, the same key that
     * getMailNotificationInfo reads and updateMailNotificationSetting writes. The KTX edit without
     * commit=true applies the change asynchronously.
     */
    override suspend fun fetchMailSetting(): Result<Unit> =
        apiService.getMailNotificationSetting().map { enabled ->
            (mailNotificationSettingDataSource as MailNotificationSettingDataSourceImpl).preferences
                .edit { putBoolean("MAIL_NOTIFICATION_ENABLED", enabled) }
        }

    /**
     * This and the matching To getter read the account row on the dispatcher and return the DAO's
     * string as is, with no parsing.
     */
    override suspend fun getDoNotNotifySpecifiedInfoFrom(): String = withContext(dispatcher) {
        accountDao.getDoNotNotifySpecifiedTimeFrom()
    }

    override suspend fun getDoNotNotifySpecifiedInfoTo(): String = withContext(dispatcher) {
        accountDao.getDoNotNotifySpecifiedTimeTo()
    }

    override suspend fun getEnableReceiveCwLive(): Boolean = withContext(dispatcher) {
        accountDao.isReceiveCwLiveEnabled(null)
    }

    /**
     * Returns false whenever the key was never written, for example before any fetch or update has
     * run.
     */
    override suspend fun getMailNotificationInfo(): MailNotificationSetting = withContext(dispatcher) {
        MailNotificationSetting(
            (mailNotificationSettingDataSource as MailNotificationSettingDataSourceImpl).preferences
                .getBoolean("MAIL_NOTIFICATION_ENABLED", false),
        )
    }

    override suspend fun getPushNotificationInfo(): PushNotificationSetting? =
        withContext(dispatcher) {
            pushNotificationDataSource.getPushNotificationSetting()
        }

    /**
     * Needs a push setting already saved locally, since only its deviceId is used. Without one it
     * returns a failure and makes no network call.
     */
    override suspend fun getRoomPushNotificationTrigger(roomId: Long): Result<PushNotificationTrigger> {
        val setting = pushNotificationDataSource.getPushNotificationSetting()
            ?: return "Push notification object is null".toFailure()
        return apiService.getPushNotificationTriggerSettingByGroupChat(
            deviceId = setting.deviceId,
            roomId = roomId,
        )
    }

    /**
     * The server returns a complete setting here, so the result is saved as is rather than merged
     * over the old one.
     */
    override suspend fun migratePushNotificationSetting(
        oldPushNotificationSetting: PushNotificationSetting,
        timeZoneId: String,
    ): Result<Unit> =
        apiService.migratePushNotificationSetting(oldPushNotificationSetting, timeZoneId)
            .map { pushNotificationDataSource.save(it) }

    /**
     * Only the server is changed, and the API's Result is passed straight through.
     */
    override suspend fun setMuteSetting(roomId: Long, enable: Boolean) =
        apiService.setRoomMuteSetting(roomId = roomId, enable = enable)

    /**
     * The updated setting is built from the response plus the passed setting, so fields the server
     * does not echo keep the caller's values. The Result then carries whatever save returns.
     */
    override suspend fun setPushNotificationDisplaySetting(
        enabled: Boolean,
        pushNotificationSetting: PushNotificationSetting,
    ): Result<PushNotificationSetting> =
        apiService.setPushNotificationDisplaySetting(
            deviceId = pushNotificationSetting.deviceId,
            enabled = enabled,
        ).map { response ->
            val newSetting = response.toPushNotificationSetting(pushNotificationSetting)
            pushNotificationDataSource.save(newSetting)
        }

    /**
     * Same flow as the display setting: send for the passed deviceId, merge the response, save.
     */
    override suspend fun setPushNotificationHolidaySetting(
        holidaySetting: HolidaySetting,
        pushNotificationSetting: PushNotificationSetting,
    ): Result<PushNotificationSetting> =
        apiService.setPushNotificationHolidaySetting(
            deviceId = pushNotificationSetting.deviceId,
            holidaySetting = holidaySetting,
        ).map { response ->
            val newSetting = response.toPushNotificationSetting(pushNotificationSetting)
            pushNotificationDataSource.save(newSetting)
        }

    override suspend fun setPushNotificationOffTimeSetting(
        offTimeSetting: OffTimeSetting,
        pushNotificationSetting: PushNotificationSetting,
    ): Result<PushNotificationSetting> =
        apiService.setPushNotificationOffTimeSetting(
            deviceId = pushNotificationSetting.deviceId,
            offTimeSetting = offTimeSetting,
        ).map { response ->
            val newSetting = response.toPushNotificationSetting(pushNotificationSetting)
            pushNotificationDataSource.save(newSetting)
        }

    override suspend fun setPushNotificationTriggerSetting(
        trigger: PushNotificationTrigger,
        pushNotificationSetting: PushNotificationSetting,
    ): Result<PushNotificationSetting> =
        apiService.setPushNotificationTriggerSetting(
            deviceId = pushNotificationSetting.deviceId,
            trigger = trigger,
        ).map { response ->
            val newSetting = response.toPushNotificationSetting(pushNotificationSetting)
            pushNotificationDataSource.save(newSetting)
        }

    override suspend fun setRoomPermission(roomId: Long, permission: RoomPermission) =
        apiService.setRoomPermission(roomId = roomId, permission = permission)

    /**
     * Like getRoomPushNotificationTrigger, this fails before any API call when no push setting has
     * been saved yet.
     */
    override suspend fun setRoomPushNotificationTrigger(
        roomId: Long,
        trigger: PushNotificationTrigger,
    ): Result<Unit> {
        val setting = pushNotificationDataSource.getPushNotificationSetting()
            ?: return "push notification setting does not exist yet.".toFailure()
        return apiService.setPushNotificationTriggerSettingByGroupChat(
            deviceId = setting.deviceId,
            roomId = roomId,
            trigger = trigger,
        )
    }

    /**
     * Registers a push token on the server, then syncs all account ids to it, and persists the
     * resulting device id only after both calls succeed. A failure in either call returns early,
     * with both preference keys unchanged.
     */
    override suspend fun startPushNotification(
        roomId: Long,
        token: String,
        reuseDeviceId: Boolean,
    ): Result<StartPushNotificationResult> {
        // A missing UUID and a blank token are rejected together with one message, before any id
        // lookup.
        val uuid = securePreferences.getString("UUID", null)
        if (uuid.isNullOrBlank() || token.isBlank()) {
            return "UUID or Token is blank".toFailure()
        }
        // getDeviceId
        val savedDeviceId =
            if (reuseDeviceId) {
                // When reuse is requested, the current DEVICE_ID wins if it is non-blank. For
                // example, with DEVICE_ID blank and SAVED_DEVICE_ID of {"42":"abc"}, roomId 42
                // reuses "abc". A missing key, a non-object JSON value or a blank entry falls back
                // to the blank or null current value. Malformed JSON makes parseToJsonElement
                // throw out of this method.
                val currentDeviceId = (deviceIdDataSource as DeviceIdDataSourceImpl).preferences
                    .getString("DEVICE_ID", null)
                if (currentDeviceId.isNullOrBlank()) {
                    // fall back to the id saved for this room, else keep the current value
                    securePreferences.getString("SAVED_DEVICE_ID", null)
                        .orEmpty()
                        .takeIf { it.isNotBlank() }
                        ?.let { Json.parseToJsonElement(it) as? JsonObject }
                        ?.get(roomId.toString())
                        ?.let { it as? JsonPrimitive }
                        ?.content
                        ?.takeIf { it.isNotBlank() }
                        ?: currentDeviceId
                } else {
                    currentDeviceId
                }
            } else {
                // Passing a null deviceId to createMobilePushSubscription happens whenever
                // reuseDeviceId is false.
                null
            }
        // createMobilePushSubscription
        val newDeviceId = apiService.createMobilePushSubscription(
            uuid = uuid,
            pushToken = token,
            deviceId = savedDeviceId,
        ).getOrElse { error -> return Result.failure(error) }
        // update device id
        val accountIds = multiAccountUseCase.getAccountIds()
        // The id from createMobilePushSubscription is captured first but stored only inside this
        // map, so a sync failure stores nothing.
        return apiService.syncMobilePushSubscription(
            accounts = accountIds,
            uuid = uuid,
            pushToken = token,
        ).map {
            // The roomId entry is rewritten with withField only when SAVED_DEVICE_ID already holds
            // a JSON object. If the key is absent, blank or not an object, deviceIds is null and
            // the map is not created here.
            val deviceIds = securePreferences.getString("SAVED_DEVICE_ID", null)
                .orEmpty()
                .takeIf { it.isNotBlank() }
                ?.let { Json.parseToJsonElement(it) as? JsonObject }
                ?.withField(roomId.toString(), JsonPrimitive(newDeviceId.deviceId))
                ?.toString()
            if (deviceIds != null) {
                securePreferences.edit {
                    putString("SAVED_DEVICE_ID", deviceIds)
                }
            }
            (deviceIdDataSource as DeviceIdDataSourceImpl).preferences.edit {
                putString("DEVICE_ID", newDeviceId.deviceId)
            }
            StartPushNotificationResult(
                deviceId = newDeviceId.deviceId,
                devices = newDeviceId.devices,
            )
        }
    }

    /**
     * Same create-then-sync order as the mobile flow, but with separate checks so each blank input
     * gets its own message.
     */
    override suspend fun startVoipPushNotification(token: String): Result<Unit> {
        val uuid = securePreferences.getString("UUID", null)
        if (uuid.isNullOrBlank()) {
            return "UUID is blank".toFailure()
        }
        if (token.isBlank()) {
            return "Token is blank".toFailure()
        }
        // createCallPushSubscription
        val newSubscriptionId = apiService.createCallPushSubscription(uuid = uuid, token = token)
            .getOrElse { error -> return Result.failure(error) }
        // update subscription id
        val accountIds = multiAccountUseCase.getAccountIds()
        return apiService.syncCallPushSubscription(
            accounts = accountIds,
            uuid = uuid,
            token = token,
        ).map {
            // The subscription id is saved only after sync succeeds; stopVoipPushNotification
            // later reads it back from this key.
            securePreferences.edit {
                putString("VOIP_SUBSCRIPTION_ID", newSubscriptionId.subscriptionId)
            }
        }
    }

    /**
     * Stops the server subscription first; a failure there returns before any local read. Local
     * changes follow only when the id the server returns equals the stored DEVICE_ID.
     */
    override suspend fun stopPushNotification(token: String, deviceId: String): Result<Unit> {
        // stopMobilePushSubscription
        val deviceIdResult = apiService.stopMobilePushSubscription(deviceId = deviceId)
            .onFailure { return Result.failure(it) }
            .requireSuccessValue()
        // get current deviceId
        val currentDeviceId = (deviceIdDataSource as DeviceIdDataSourceImpl).preferences
            .getString("DEVICE_ID", null)
        // A stopped device other than the current one leaves all local state as it was.
        if (deviceIdResult != currentDeviceId) {
            return Result.success(Unit)
        }
        // get savedDeviceIds
        val savedDeviceIds = securePreferences.getString("SAVED_DEVICE_ID", null)
            .orEmpty()
            .takeIf { it.isNotBlank() }
            ?: return Result.success(Unit)

        // get saved device ids
        val savedDeviceIdsJson = Json.parseToJsonElement(savedDeviceIds) as? JsonObject
            ?: return Result.success(Unit)
        // The passed deviceId is written under the token as key. DEVICE_ID itself is not cleared
        // here.
        securePreferences.edit {
            putString(
                "SAVED_DEVICE_ID",
                savedDeviceIdsJson
                    .withField(token, JsonPrimitive(deviceId))
                    .toString(),
            )
        }
        return Result.success(Unit)
    }

    /**
     * With nothing saved, the call succeeds without contacting the server.
     */
    override suspend fun stopVoipPushNotification(): Result<Unit> {
        // get saved subscription id
        val savedSubscriptionId =
            securePreferences.getString("VOIP_SUBSCRIPTION_ID", null)
                .orEmpty()
                .takeIf { it.isNotBlank() }
                ?: return Result.success(Unit)
        // stopCallPushSubscription
        val subscriptionId = apiService.stopCallPushSubscription(savedSubscriptionId)
            .onFailure { return Result.failure(it) }
            .requireSuccessValue()
        // The key is cleared only when the server echoes the same id. The empty string reads back
        // as blank, so a second call returns early.
        if (subscriptionId == savedSubscriptionId) {
            securePreferences.edit {
                putString("VOIP_SUBSCRIPTION_ID", "")
            }
        }
        return Result.success(Unit)
    }

    /**
     * Writes 1 or 0 into the enableReceiveCwLive column of the row for accountDao.getMyId(), on
     * the dispatcher.
     */
    override suspend fun updateEnableReceiveCwLive(enable: Boolean) {
        withContext(dispatcher) {
            val values = ContentValues()
            values.put("enableReceiveCwLive", if (enable) 1 else 0)
            (accountDao.accountDataStore as AccountDataStoreImpl).update(values, accountDao.getMyId())
        }
    }

    /**
     * Stores and returns the value the server reports back rather than the requested enable flag.
     * A failure writes nothing.
     */
    override suspend fun updateMailNotificationSetting(enable: Boolean) =
        apiService.setMailNotificationSetting(enable).map { enabled ->
            (mailNotificationSettingDataSource as MailNotificationSettingDataSourceImpl).preferences
                .edit { putBoolean("MAIL_NOTIFICATION_ENABLED", enabled) }
            MailNotificationSetting(enabled)
        }

    companion object {
        /**
         * Uses copy with positional arguments, so these values bind by the order of
         * PushNotificationSetting's constructor parameters. Reordering those parameters could
         * silently swap values of the same type. Missing holiday or off-time blocks become null,
         * and a null msgDisplaySetting becomes false. The time zone is always the device default
         * at conversion time, never the old setting's zone.
         */
        private fun ApiService.PushNotificationSettingResponse.toPushNotificationSetting(
            old: PushNotificationSetting,
        ) = old.copy(
            deviceId,
            PushNotificationTrigger.fromValue(notificationTrigger, true),
            holidaySetting?.let { HolidaySetting(it.enabled, it.holidays) },
            offTimeSetting?.let { OffTimeSetting(it.enabled, it.startTime, it.endTime) },
            msgDisplaySetting == true,
            ZoneId.systemDefault(),
        )
    }
}
