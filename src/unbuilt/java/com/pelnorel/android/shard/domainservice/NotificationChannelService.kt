package com.pelnorel.android.shard.domainservice

/**
 * Declares no members, so it adds no behavior of its own.
 */
interface NotificationChannelService
