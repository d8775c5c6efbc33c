/*
 * Declares reading and saving the device's push notification setting; reading may yield null.
 */
package com.pelnorel.android.shard.data.datasource.local

import com.pelnorel.android.domain.model.PushNotificationSetting

interface PushNotificationDataSource {
    fun getPushNotificationSetting(): PushNotificationSetting?
    fun save(pushNotification: PushNotificationSetting): PushNotificationSetting
}
