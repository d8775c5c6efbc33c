/*
 * Contract for sending a named event tied to a token id, with optional ordered data.
 */
package com.pelnorel.android.shard.domainservice

interface TrackingService {
    fun trackEvent(eventName: String, tokenId: Long, data: LinkedHashMap<String, Any>?)
}
