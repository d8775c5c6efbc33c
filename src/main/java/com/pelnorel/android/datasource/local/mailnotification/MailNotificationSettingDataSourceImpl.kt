package com.pelnorel.android.datasource.local.mailnotification

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.mailnotification.MailNotificationSettingDataSource

/**
 * Keeps only the injected SharedPreferences; the companion object declares no members.
 */
class MailNotificationSettingDataSourceImpl(
    private val sharedPreferences: SharedPreferences
) : MailNotificationSettingDataSource {

    companion object
}
