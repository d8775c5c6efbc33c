package com.pelnorel.android.shard.service.live

/**
 * Marker interface with no members; CwLiveReceiveEventService implements it for injection.
 */
interface CwLiveReceiveEventNotifier
