/*
 * Implements PushNotificationAppealDataSource around the given SharedPreferences, which it exposes
 * within the module as appealPreferences; the companion object declares no members.
 */
package com.pelnorel.android.datasource.local.pushnotification

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.pushnotification.PushNotificationAppealDataSource

class PushNotificationAppealDataSourceImpl(sharedPreference: SharedPreferences) : PushNotificationAppealDataSource {

    internal val appealPreferences = sharedPreference

    companion object
}
