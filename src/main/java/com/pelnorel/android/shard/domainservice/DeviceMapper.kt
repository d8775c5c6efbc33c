/*
 * Builds a StartPushNotificationDevice from one device JSON object, or returns null so that
 * mapNotNull drops the entry. Each field is read as a primitive's content.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.StartPushNotificationDevice
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal object DeviceMapper : (JsonElement) -> StartPushNotificationDevice? {

    // Returns null unless every field is present and not blank.
    override fun invoke(element: JsonElement): StartPushNotificationDevice? {
        // jsonObject throws IllegalArgumentException for non-object elements, so this relies on
        // DeviceJsonObjectFilter running first.
        val deviceJsonObject = element.jsonObject
        // A non-primitive value gives null here. A numeric value is kept as its text, so 12
        // becomes "12". The same holds for the next two fields.
        val deviceId = (deviceJsonObject["device_id"] as? JsonPrimitive)?.content
        val deviceName = (deviceJsonObject["device_name"] as? JsonPrimitive)?.content
        val lastDateOfUse = (deviceJsonObject["last_date_of_use"] as? JsonPrimitive)?.content

        return if (deviceId != null &&
            deviceName != null &&
            lastDateOfUse != null &&
            deviceId.isNotBlank() &&
            deviceName.isNotBlank() &&
            lastDateOfUse.isNotBlank()
        ) {
            StartPushNotificationDevice(deviceId, deviceName, lastDateOfUse)
        } else {
            null
        }
    }
}
