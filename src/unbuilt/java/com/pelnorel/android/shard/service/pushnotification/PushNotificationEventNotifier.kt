package com.pelnorel.android.shard.service.pushnotification

/**
 * Marker interface with no members; PushNotificationEventService implements it for injection.
 */
interface PushNotificationEventNotifier
