/*
 * Holds a device's push-notification preferences and builds them from a JSON object. fromJson
 * reads each field by key and requires device_id and a resolvable notification_trigger, throwing
 * IllegalStateException otherwise. Holiday and off-time blocks are null when absent. Missing or
 * non-boolean flags inside them read as false. Off-time values are parsed with OffTimeSetting's
 * HH:mm formatter and fall back to its defaults, and the time zone comes from the caller rather
 * than the JSON.
 */
package com.pelnorel.android.domain.model

import java.time.LocalTime
import java.time.ZoneId
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

data class PushNotificationSetting(
    val deviceId: String,
    val notificationTrigger: PushNotificationTrigger,
    val holidaySetting: HolidaySetting?,
    val offTimeSetting: OffTimeSetting?,
    val messageDisplaySetting: Boolean?,
    val timeZone: ZoneId
) {
    companion object {
        fun fromJson(
            json: JsonObject,
            zoneId: ZoneId
        ): PushNotificationSetting {
            val deviceId = (json["device_id"] as? JsonPrimitive)?.content
                ?: throw IllegalStateException("New device id is empty")
            // Throws when the key is missing, is not a primitive, or fromValue yields null.
            val notificationTrigger = (json["notification_trigger"] as? JsonPrimitive)?.content
                ?.let { PushNotificationTrigger.fromValue(it, false) }
                ?: throw IllegalStateException("New notification trigger is empty")

            // Inside the holiday object, each enabled flag is true only for a JSON boolean true;
            // week entries that are not objects are dropped, and a missing array gives an empty
            // list.
            val holidaySetting = (json["holiday_setting"] as? JsonObject)?.let { holiday ->
                HolidaySetting(
                    enabled = (holiday["enabled"] as? JsonPrimitive).let { enabled ->
                        enabled?.booleanOrNull == true
                    },
                    setting = (holiday["setting"] as? JsonArray)
                        ?.filterIsInstance<JsonObject>()
                        ?.map { week ->
                            (week["enabled"] as? JsonPrimitive).let { enabled ->
                                enabled?.booleanOrNull == true
                            }
                        }
                        ?: listOf()
                )
            }
            val offTimeSettings = (json["off_time_setting"] as? JsonObject)?.let { offTimeSetting ->
                val enabled = (offTimeSetting["enabled"] as? JsonPrimitive).let { enabled ->
                    enabled?.booleanOrNull == true
                }
                // Times may come as "9:0"; pad each part to two digits before parsing as HH:mm
                val (from, to) = (offTimeSetting["setting"] as? JsonObject)?.let { setting ->
                    val from = (setting["from"] as? JsonPrimitive)?.content
                        ?.split(":")
                        ?.let { parts ->
                            val hour = parts[0].let { if (it.length == 1) "0$it" else it }
                            // For example "9:5" becomes "09:05", and a missing from falls back to
                            // "18:00".
                            val minute = parts[1].let { if (it.length == 1) "0$it" else it }
                            "$hour:$minute"
                        }
                        ?: "18:00"
                    // The end time is resolved on its own, so a missing to still yields "09:00"
                    // even when from is present.
                    val to = (setting["to"] as? JsonPrimitive)?.content
                        ?.split(":")
                        ?.let { parts ->
                            val hour = parts[0].let { if (it.length == 1) "0$it" else it }
                            val minute = parts[1].let { if (it.length == 1) "0$it" else it }
                            "$hour:$minute"
                        }
                        ?: "09:00"
                    // When the setting object itself is absent, both ends come from the
                    // OffTimeSetting companion defaults instead.
                    Pair(
                        LocalTime.parse(from, OffTimeSetting.offTimeFormat),
                        LocalTime.parse(to, OffTimeSetting.offTimeFormat)
                    )
                } ?: Pair(OffTimeSetting.defaultFrom, OffTimeSetting.defaultTo)
                OffTimeSetting(
                    enabled = enabled,
                    from = from,
                    to = to
                )
            }

            // Missing or non-boolean values read as false, so this path never produces null
            // despite the nullable field.
            val messageDisplaySetting =
                (json["message_display_setting"] as? JsonPrimitive)?.booleanOrNull == true

            return PushNotificationSetting(
                deviceId = deviceId,
                notificationTrigger = notificationTrigger,
                holidaySetting = holidaySetting,
                offTimeSetting = offTimeSettings,
                messageDisplaySetting = messageDisplaySetting,
                timeZone = zoneId
            )
        }
    }
}
