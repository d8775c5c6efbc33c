/*
 * Implements MailNotificationSettingDataSource by holding a module-visible SharedPreferences
 * instance, paired with a companion object that declares nothing.
 */
package com.pelnorel.android.datasource.local.mailnotification

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.mailnotification.MailNotificationSettingDataSource

class MailNotificationSettingDataSourceImpl(
    internal val preferences: SharedPreferences
) : MailNotificationSettingDataSource {

    companion object
}
