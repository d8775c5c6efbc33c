package com.pelnorel.android.feature.common.domainservice

interface TrackingService {
    fun trackContactEvent(event: String, properties: LinkedHashMap<String, Any>)
    fun trackEvent(event: String, properties: LinkedHashMap<String, Any>)
    fun trackEventWithValue(
        event: String,
        value: Long,
        properties: LinkedHashMap<String, Any>
    )

    /**
     * Other names callers use for trackEventWithValue.
     */
    fun track(event: String, value: Long, properties: LinkedHashMap<String, Any>) = trackEventWithValue(event, value, properties)

    fun sendEvent(event: String, value: Long, properties: LinkedHashMap<String, Any>) = trackEventWithValue(event, value, properties)

    fun send(event: String, value: Long, properties: LinkedHashMap<String, Any>) = trackEventWithValue(event, value, properties)
}
