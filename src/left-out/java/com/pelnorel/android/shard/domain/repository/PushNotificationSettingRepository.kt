/*
 * Declares one synchronous, non-suspending read of the push notification setting.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.PushNotificationSetting

interface PushNotificationSettingRepository {

    fun getPushNotificationSetting(): PushNotificationSetting
}
