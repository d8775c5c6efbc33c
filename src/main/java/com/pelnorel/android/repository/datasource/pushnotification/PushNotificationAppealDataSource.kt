/*
 * Declares an empty interface for the push notification appeal data source, with no members.
 */
package com.pelnorel.android.repository.datasource.pushnotification

interface PushNotificationAppealDataSource
