package com.pelnorel.android.feature.common.domainservice

interface TrackingService {
    fun trackContactEvent(event: String, properties: LinkedHashMap<String, Any>)
    fun trackEvent(event: String, properties: LinkedHashMap<String, Any>)
    fun trackEventWithValue(
        event: String,
        value: Long,
        properties: LinkedHashMap<String, Any>
    )

    /** The short form the screens call: the event with its room (or 0) and properties. */
    fun track(event: String, value: Long, properties: Map<String, Any>) =
        trackEventWithValue(event, value, LinkedHashMap(properties))
}
