/*
 * Implements PushNotificationAppealRepository with no body of its own and only holds the data
 * source as an internal property.
 */
package com.pelnorel.android.repository.datasource.pushnotification

import com.pelnorel.android.domain.pushnotification.PushNotificationAppealRepository

class PushNotificationAppealRepositoryImpl(
    internal val pushNotificationAppealDataSource: PushNotificationAppealDataSource
) : PushNotificationAppealRepository
