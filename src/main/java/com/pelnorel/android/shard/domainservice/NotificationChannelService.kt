package com.pelnorel.android.shard.domainservice

/**
 * The notification channels of each account, kept in one channel group per account.
 */
interface NotificationChannelService {

    suspend fun createNotificationGroup()

    suspend fun migrateNotificationChannels()

    fun deleteNotificationChannelGroup(id: String?)

    fun deleteAllChannelGroups()
}
