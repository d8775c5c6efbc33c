package com.pelnorel.android.shard.service.live

/**
 * Marker interface with no members; CwLiveEventService implements it for injection.
 */
interface CwLiveEventNotifier
