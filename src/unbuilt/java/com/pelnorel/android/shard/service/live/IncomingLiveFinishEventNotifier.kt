package com.pelnorel.android.shard.service.live

/**
 * Marker interface with no members; IncomingLiveFinishEventService implements it for injection.
 */
interface IncomingLiveFinishEventNotifier
