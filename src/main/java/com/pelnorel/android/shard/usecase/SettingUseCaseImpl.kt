/*
 * Wraps SettingRepository for push and mail notification settings, and most methods pass their
 * arguments straight through and return its Result. The off-time methods build a full
 * OffTimeSetting before saving it. Each combines the one value being changed with the other window
 * boundary, which is read back from the repository as a string. Blank stored strings fall back to
 * OffTimeSetting defaults. getPushTypeIndex turns the stored trigger into a small integer and uses
 * 1 when nothing is stored.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.HolidaySetting
import com.pelnorel.android.domain.model.OffTimeSetting
import com.pelnorel.android.domain.model.PushNotificationSetting
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.shard.LocaleProviderImpl
import com.pelnorel.android.shard.domain.repository.SettingRepository
import java.time.LocalTime

class SettingUseCaseImpl(
    internal val settingRepository: SettingRepository,
    internal val roomRepository: RoomRepository,
    internal val localeProvider: LocaleProviderImpl
) : SettingUseCase {

    override suspend fun fetchDeviceSetting(setting: PushNotificationSetting) =
        settingRepository.fetchDeviceSetting(setting)

    override suspend fun fetchMailSetting() = settingRepository.fetchMailSetting()

    override suspend fun fetchNotificationHolidaySetting(
        holidaySetting: HolidaySetting,
        pushNotificationSetting: PushNotificationSetting
    ): Result<PushNotificationSetting> {
        return settingRepository.setPushNotificationHolidaySetting(
            holidaySetting = holidaySetting,
            pushNotificationSetting = pushNotificationSetting
        )
    }

    /**
     * Only the on/off flag comes from the caller. Both boundaries are reloaded from storage, so
     * toggling keeps the saved window instead of resetting it, and the result is written through
     * setPushNotificationOffTimeSetting.
     */
    override suspend fun fetchNotificationOffTimeSetting(
        isDoNotNotifySpecifiedTime: Boolean,
        pushNotificationSetting: PushNotificationSetting
    ): Result<PushNotificationSetting> {
        val newOffTimeSetting = OffTimeSetting(
            isDoNotNotifySpecifiedTime,
            getDoNotNotifySpecifiedTimeFrom(),
            getDoNotNotifySpecifiedTimeTo()
        )
        return settingRepository.setPushNotificationOffTimeSetting(
            offTimeSetting = newOffTimeSetting,
            pushNotificationSetting = pushNotificationSetting
        )
    }

    override suspend fun fetchNotificationTriggerSetting(
        pushNotificationTrigger: PushNotificationTrigger,
        pushNotificationSetting: PushNotificationSetting
    ): Result<PushNotificationSetting> {
        return settingRepository.setPushNotificationTriggerSetting(
            trigger = pushNotificationTrigger,
            pushNotificationSetting = pushNotificationSetting
        )
    }

    /**
     * An empty or whitespace-only stored value yields defaultFrom. Any other value must match
     * offTimeFormat, or LocalTime.parse throws DateTimeParseException and the caller's save never
     * happens.
     */
    private suspend fun getDoNotNotifySpecifiedTimeFrom(): LocalTime {
        val offTimeFromInfo = settingRepository.getDoNotNotifySpecifiedInfoFrom()
        return if (offTimeFromInfo.isNotBlank()) {
            LocalTime.parse(offTimeFromInfo, OffTimeSetting.offTimeFormat)
        } else {
            OffTimeSetting.defaultFrom
        }
    }

    /**
     * Works like the start reader but for the end boundary, with defaultTo as the fallback for
     * blank storage.
     */
    private suspend fun getDoNotNotifySpecifiedTimeTo(): LocalTime {
        val offTimeToInfo = settingRepository.getDoNotNotifySpecifiedInfoTo()
        return if (offTimeToInfo.isNotBlank()) {
            LocalTime.parse(offTimeToInfo, OffTimeSetting.offTimeFormat)
        } else {
            OffTimeSetting.defaultTo
        }
    }

    suspend fun getPushNotificationSetting() = settingRepository.getPushNotificationInfo()

    override suspend fun getPushTypeIndex(): Int {
        // A missing stored setting returns 1, the same value the fallback branch gives for
        // triggers past the first three.
        val pushNotificationSetting = getPushNotificationSetting() ?: return 1
        val trigger = pushNotificationSetting.notificationTrigger
        // The first three triggers carry their index as a numeric string; any other falls back to 1
        return when (trigger.ordinal) {
            // toInt throws NumberFormatException if such a trigger's value is not a plain integer
            // string.
            0, 1, 2 -> trigger.value.toInt()
            else -> 1
        }
    }

    override suspend fun setNotificationDisplaySetting(
        isSendPreviewPush: Boolean,
        pushNotificationSetting: PushNotificationSetting
    ): Result<PushNotificationSetting> {
        return settingRepository.setPushNotificationDisplaySetting(
            enabled = isSendPreviewPush,
            pushNotificationSetting = pushNotificationSetting
        )
    }

    override suspend fun updateMailNotificationSetting(isEnable: Boolean) =
        settingRepository.updateMailNotificationSetting(isEnable)

    /**
     * Changing the start time also forces off-time on, even if it was disabled. The stored end
     * time is kept, so for example "22:00" paired with a blank stored end gives defaultTo as the
     * end.
     */
    override suspend fun updateNotificationOffTimeFromSetting(
        pushNotificationSetting: PushNotificationSetting,
        hour: String
    ): Result<PushNotificationSetting> {
        val newOffTimeSetting = OffTimeSetting(
            true,
            LocalTime.parse(hour, OffTimeSetting.offTimeFormat),
            getDoNotNotifySpecifiedTimeTo()
        )
        return settingRepository.setPushNotificationOffTimeSetting(
            offTimeSetting = newOffTimeSetting,
            pushNotificationSetting = pushNotificationSetting
        )
    }

    override suspend fun updateNotificationOffTimeToSetting(
        pushNotificationSetting: PushNotificationSetting,
        hour: String
    ): Result<PushNotificationSetting> {
        // Parsing happens before the stored start is read, so a malformed hour fails before any
        // repository call.
        val offTimeTo = LocalTime.parse(hour, OffTimeSetting.offTimeFormat)
        val newOffTimeSetting = OffTimeSetting(
            true,
            getDoNotNotifySpecifiedTimeFrom(),
            offTimeTo
        )
        return settingRepository.setPushNotificationOffTimeSetting(
            offTimeSetting = newOffTimeSetting,
            pushNotificationSetting = pushNotificationSetting
        )
    }
}
