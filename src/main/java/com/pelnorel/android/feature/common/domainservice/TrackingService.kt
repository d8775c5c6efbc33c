package com.pelnorel.android.feature.common.domainservice

interface TrackingService {
    fun trackContactEvent(event: String, properties: LinkedHashMap<String, Any>)
    fun trackEvent(event: String, properties: LinkedHashMap<String, Any>)
    fun trackEventWithValue(
        event: String,
        value: Long,
        properties: LinkedHashMap<String, Any>
    )
}
