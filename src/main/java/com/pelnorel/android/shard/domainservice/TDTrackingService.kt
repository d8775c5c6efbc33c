/*
 * Forwards analytics events to TDUtils. Plain and valued events are passed straight through, while
 * contact events are built here from the common properties, the event name, the platform and the
 * caller's properties, and are then sent under "pelnorel_contact_events".
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.shard.util.TDUtilsImpl

class TDTrackingService(
    buildConfigProvider: BuildConfigProviderImpl,
    private val tdUtils: TDUtils
) : TrackingService {
    private val buildConfigProvider: BuildConfigProvider = buildConfigProvider

    override fun trackEvent(event: String, properties: LinkedHashMap<String, Any>) {
        tdUtils.trackAction(event, properties)
        if (buildConfigProvider.isDebug) {
        }
    }

    override fun trackEventWithValue(
        event: String,
        value: Long,
        properties: LinkedHashMap<String, Any>
    ) {
        tdUtils.trackActionWithRoom(event, value, properties)
        if (buildConfigProvider.isDebug) {
        }
    }

    override fun trackContactEvent(event: String, properties: LinkedHashMap<String, Any>) {
        // Contact events need the implementation type to reach getCommonProperties, quavaVio and
        // logger.
        val tdUtilsImpl = tdUtils as TDUtilsImpl
        // 失敗してもトラッキング元の処理は止めず、ログだけ残す
        try {
            val record = tdUtilsImpl.getCommonProperties()
            record["cw_event"] = event
            record["platform"] = "android"
            // Caller properties are merged last, so a caller key named "cw_event" or "platform"
            // replaces the value set just above.
            record.putAll(properties)
            tdUtilsImpl.quavaVio.addEvent("pelnorel_contact_events", record)
        } catch (e: Throwable) {
            tdUtilsImpl.logger.logWithError("TDUtilsImpl", e)
        }
        if (buildConfigProvider.isDebug) {
        }
    }
}
