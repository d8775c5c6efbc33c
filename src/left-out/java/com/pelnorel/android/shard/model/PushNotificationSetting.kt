/*
 * Models one device's push notification settings and carries out the server calls that read and
 * change them. fromJson turns a server JSON response into an instance. Each network method wraps a
 * callback-based CwAPIClient request in suspendCancellableCoroutine and resumes with either the
 * parsed result or an exception. Whole-device results from getDeviceSetting and from the migration
 * are also written to PushNotificationDao. The companion's migration reads legacy values from
 * shared preferences, uploads them once per account, and records that account in a JSON map held
 * in secure preferences.
 */
package com.pelnorel.android.shard.model

import com.pelnorel.android.domain.model.PushNotificationTrigger
import androidx.core.content.edit
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.dao.PushNotificationDao
import com.pelnorel.android.shard.dao.datastore.SettingsDataStore
import com.pelnorel.android.shard.network.CwAPIClient
import com.pelnorel.android.shard.network.CwAPIParams
import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.receiver.NetworkException
import com.pelnorel.android.shard.receiver.isAvailable
import com.pelnorel.android.shard.util.CwDateUtils
import java.time.LocalTime
import java.time.ZoneId
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import org.json.simple.JSONObject

/**
 * Immutable value holder, compared by value over all six fields through the hand-written equals
 * and hashCode below. holidaySetting, offTimeSetting and messageDisplaySetting may be null, but
 * fromJson only ever leaves the first two null.
 */
class PushNotificationSetting(val deviceId: String,
        val notificationTrigger: PushNotificationTrigger,
        val holidaySetting: HolidaySetting?,
        val offTimeSetting: OffTimeSetting?,
        val messageDisplaySetting: Boolean?,
        val timeZone: ZoneId) {

    companion object {
        /**
         * Secure store that persists the per-account migration record as a JSON string under
         * SAVED_DO_NOT_NOTIFY_MIGRATION.
         */
        private val securePrefs by lazy { CwApplication.securePrefs() }
        /**
         * Legacy preference store. Only the migration reads it, to pick up the old off-time and
         * silent-day values.
         */
        @Suppress("DEPRECATION")
        private val sharedPrefs by lazy { CwApplication.sharedPrefs() }
        /**
         * Process-wide cache mapping an account id (in decimal) to whether its migration finished.
         * Each migration call merges the stored map into it, and nothing ever removes an entry, so
         * ids from every account seen in this process are written back together.
         */
        private val migrationMap by lazy { hashMapOf<String, Boolean>() }

        /**
         * Requires device_id and a recognised notification_trigger, and throws
         * IllegalStateException if either is missing. Optional sections that are absent become
         * null. The time zone is never read from the JSON; it is always the app's default zone at
         * parse time.
         */
        internal fun fromJson(jsonObj: JsonObject): PushNotificationSetting {
            val deviceId = (jsonObj["device_id"] as? JsonPrimitive)?.content
                    ?: throw IllegalStateException("New device id is empty")

            // fromSearchValue returning null for an unknown value is reported the same way as a
            // missing field.
            val trigger = PushNotificationTrigger
                    .fromSearchValue((jsonObj["notification_trigger"] as? JsonPrimitive)?.content
                            ?: throw IllegalStateException("New notification trigger is empty"), false)
                    ?: throw IllegalStateException("New notification trigger is empty")

            // Holiday enabled is true only for a literal JSON boolean true. In the day list,
            // non-object entries are dropped and each object maps to its own enabled flag. For
            // example, [{"enabled":true}, 5, {}] yields [true, false]. The list length is not
            // checked here.
            val holiday = (jsonObj["holiday_setting"] as? JsonObject)
                    ?.let {
                        val enabled = (it["enabled"] as? JsonPrimitive)?.booleanOrNull == true
                        val setting = (it["setting"] as? JsonArray)
                                ?.asSequence()
                                ?.filter { jsonElement -> jsonElement is JsonObject }
                                ?.map { jsonElement -> jsonElement.jsonObject }
                                ?.map { jsonObject -> (jsonObject["enabled"] as? JsonPrimitive)?.booleanOrNull == true }
                                ?.toList()
                                ?: listOf()
                        HolidaySetting(enabled, setting)
                    }
            // When setting is absent, the window falls back to OffTimeSetting.defaultFrom and
            // defaultTo. When a bound is absent, the fallbacks are the literals 18:00 and 09:00
            // below.
            val offTime = (jsonObj["off_time_setting"] as? JsonObject)
                    ?.let {
                        val enabled = (it["enabled"] as? JsonPrimitive)?.booleanOrNull == true
                        val setting = (it["setting"] as? JsonObject)
                        val from: LocalTime
                        val to: LocalTime

                        if (setting != null) {
                            // Zero-pads each side of the colon so that "9:5" becomes "09:05". A
                            // value with no colon throws IndexOutOfBoundsException from get(1),
                            // and that exception leaves fromJson.
                            val formatFrom = (setting["from"] as? JsonPrimitive)
                                    ?.content
                                    ?.let { timeStr ->
                                        timeStr.split(":").run {
                                            val hour = if (get(0).length == 1) "0" + get(0) else get(0)
                                            val min = if (get(1).length == 1) "0" + get(1) else get(1)
                                            "$hour:$min"
                                        }
                                    } ?: "18:00"
                            val formatTo = (setting["to"] as? JsonPrimitive)
                                    ?.content
                                    ?.let { timeStr ->
                                        timeStr.split(":").run {
                                            val hour = if (get(0).length == 1) "0" + get(0) else get(0)
                                            val min = if (get(1).length == 1) "0" + get(1) else get(1)
                                            "$hour:$min"
                                        }
                                    } ?: "09:00"

                            // Text that does not match offTimeFormat throws
                            // DateTimeParseException. Every caller of fromJson catches Throwable
                            // and resumes its coroutine with that exception.
                            from = LocalTime.parse(formatFrom, OffTimeSetting.offTimeFormat)
                            to = LocalTime.parse(formatTo, OffTimeSetting.offTimeFormat)
                        } else {
                            from = OffTimeSetting.defaultFrom
                            to = OffTimeSetting.defaultTo
                        }

                        OffTimeSetting(enabled, from, to)
                    }
            // A missing or non-boolean value yields false rather than null, so instances built
            // here never hold null for this field.
            val messageDisplaySetting = (jsonObj["message_display_setting"] as? JsonPrimitive)?.booleanOrNull == true

            return PushNotificationSetting(deviceId, trigger, holiday, offTime, messageDisplaySetting, CwDateUtils.getDefaultZoneId())
        }

        // Uploads the locally stored off time and holiday settings once per account.
        internal suspend fun migrateLocalHolidayAndOffTime() {
            // Preference reads and the waits on the server run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                // With no stored setting, the migration returns before marking the account. It
                // will therefore run again on a later call.
                val setting = SettingsDataStore.loadPushNotificationSetting() ?: return@withContext

                // A stored value that is not a JSON object falls back to an empty map. A value
                // inside it that is not a boolean makes the next line throw.
                val savedMigrationMap = Json.parseToJsonElement(securePrefs.getString("SAVED_DO_NOT_NOTIFY_MIGRATION", null) ?: "{}") as? JsonObject ?: JsonObject(emptyMap())
                migrationMap.putAll(savedMigrationMap.keys.associateWith { savedMigrationMap[it]!!.jsonPrimitive.boolean })

                // The account id written in base 10 is the key in the migration map.
                val myId = Me.myId().toString(10)
                if (migrationMap[myId] == true) {
                    return@withContext
                }

                val migrateTime = sharedPrefs.getBoolean("prefs_push_time", false)
                val migrateDayOfWeek = sharedPrefs.getBoolean("prefs_push_day_of_week_enabled", false)

                if (migrateTime) {
                    // The legacy start time gets the same zero-padding. A missing preference
                    // becomes an empty string, which skips the off-time upload.
                    val fromStr = sharedPrefs.getString("prefs_push_time_start", null)?.run {
                        split(":").run {
                            val hour = if (get(0).length == 1) "0" + get(0) else get(0)
                            val min = if (get(1).length == 1) "0" + get(1) else get(1)
                            "$hour:$min"
                        }
                    } ?: ""
                    val toStr = sharedPrefs.getString("prefs_push_time_end", null)?.run {
                        split(":").run {
                            val hour = if (get(0).length == 1) "0" + get(0) else get(0)
                            val min = if (get(1).length == 1) "0" + get(1) else get(1)
                            "$hour:$min"
                        }
                    } ?: ""
                    // Both bounds must be present. If either is missing, this step is skipped, but
                    // the account is still marked migrated at the end.
                    if (fromStr.isNotBlank() && toStr.isNotBlank()) {
                        val from = LocalTime.parse(fromStr, OffTimeSetting.offTimeFormat)
                        val to = LocalTime.parse(toStr, OffTimeSetting.offTimeFormat)

                        val reqOffTime = OffTimeSetting(true, from, to)
                        // The NetworkException leaves the function before the account is marked,
                        // so the whole migration is retried later.
                        if (!isAvailable()) {
                            throw NetworkException.createDefault()
                        }

                        // Only the device id is taken from the stored setting. The enabled flag is
                        // always sent as true, because reqOffTime is built that way.
                        val params = CwAPIParams<String, Any>(4)
                        params["device_id"] = setting.deviceId
                        params["from"] = reqOffTime.formatFrom
                        params["to"] = reqOffTime.formatTo
                        params["enabled"] = reqOffTime.enabled
                        // Suspends until the server answers. A failure status or a parse error is
                        // thrown from here, which also skips the holiday step and the completion
                        // flag. On success, the returned setting is saved to the DAO, and the
                        // resumed value itself is not used.
                        suspendCancellableCoroutine<PushNotificationSetting> { cont ->
                            CwAPIClient.request("set_mobile_push_device_off_time_setting", params, { status: Status, responseJson: JsonObject ->
                                if (status.isFailure) {
                                    cont.resumeWithException(IllegalStateException("Set mobile push device off time setting is failure"))
                                } else {
                                    val migrateSetting = try {
                                        fromJson(responseJson)
                                    } catch (e: Throwable) {
                                        cont.resumeWithException(e)
                                        return@request
                                    }
                                    PushNotificationDao.savePushNotificationSetting(migrateSetting)
                                    cont.resume(migrateSetting)
                                }
                            }, false)
                        }
                    }
                }

                if (migrateDayOfWeek) {
                    // Expects a comma-separated list such as
                    // "true,false,false,false,false,false,true". toBoolean makes any item other
                    // than "true" (in any letter case) false.
                    val migrateDayOfWeekStr = sharedPrefs.getString("PUSH_SILENT_DAY_LIST", null) ?: ""
                    if (migrateDayOfWeekStr.isNotBlank()) {
                        val reqHolidaySetting = HolidaySetting(true, migrateDayOfWeekStr.split(",").map { it.toBoolean() })

                        if (!isAvailable()) {
                            throw NetworkException.createDefault()
                        }

                        // The size check comes after the network check. A stored list without
                        // exactly seven items throws on every call, because the account never gets
                        // marked.
                        if (reqHolidaySetting.setting.size != 7) {
                            throw IllegalArgumentException("Holiday setting is require 7 items")
                        }

                        val params = CwAPIParams<String, Any>(3)
                        params["device_id"] = setting.deviceId
                        params["enabled"] = reqHolidaySetting.enabled
                        // Sends one entry per day, with day_number equal to the list index (0 to
                        // 6) and enabled equal to that day's flag.
                        params["day_of_week"] = reqHolidaySetting.setting.mapIndexed { index, data ->
                            hashMapOf("day_number" to index, "enabled" to data)
                        }

                        // Same suspend-and-save pattern as the off-time upload, and a failure here
                        // likewise leaves the account unmarked.
                        suspendCancellableCoroutine<PushNotificationSetting> { cont ->
                            CwAPIClient.request("set_mobile_push_device_holiday_setting", params, { status: Status, responseJson: JsonObject ->
                                if (status.isFailure) {
                                    cont.resumeWithException(IllegalStateException("Set holiday settings is failure"))
                                } else {
                                    val migrateSetting = try {
                                        fromJson(responseJson)
                                    } catch (e: Throwable) {
                                        cont.resumeWithException(e)
                                        return@request
                                    }
                                    PushNotificationDao.savePushNotificationSetting(migrateSetting)
                                    cont.resume(migrateSetting)
                                }
                            }, false)
                        }
                    }
                }

                // The account is marked even when neither legacy flag was set or the stored
                // strings were blank, so such accounts never upload.
                migrationMap[myId] = true
                // The whole map, including ids from other accounts, is serialised with json-simple
                // and overwrites the stored record.
                JSONObject.toJSONString(JSONObject().apply {
                    this.putAll(migrationMap)
                })?.let {
                    securePrefs.edit {
                        putString("SAVED_DO_NOT_NOTIFY_MIGRATION", it)
                    }
                }
            }
        }
    }

    /**
     * Checks run inside the coroutine block and resume with an exception instead of throwing
     * directly. The reply is checked by parseTriggerResponse, and the returned trigger is not
     * saved to the DAO.
     */
    suspend fun updateDeviceSettingByRoom(roomId: Long, trigger: PushNotificationTrigger): PushNotificationTrigger? {
        return suspendCancellableCoroutine {
            if (!isAvailable()) {
                it.resumeWithException(NetworkException.createDefault())
                return@suspendCancellableCoroutine
            }

            // A room id of zero or less is rejected before any request is sent.
            if (roomId <= 0) {
                it.resumeWithException(IllegalStateException("Room ID is required positive number"))
                return@suspendCancellableCoroutine
            }

            val params = CwAPIParams<String, Any>(3)
            params["device_id"] = deviceId
            params["room_id"] = roomId
            params["notification_trigger"] = trigger.searchValue

            // The callback resumes the coroutine exactly once on each path. The return@request
            // after resumeWithException prevents a second resume.
            CwAPIClient.request("set_mobile_push_device_notification_setting_by_room", params, { status: Status, responseJson: JsonObject ->
                if (status.isFailure) {
                    it.resumeWithException(IllegalStateException("Set mobile push device notification setting by room is failure"))
                } else {
                    val result = try {
                        parseTriggerResponse(this, roomId, responseJson)
                    } catch (e: Throwable) {
                        it.resumeWithException(e)
                        return@request
                    }
                    it.resume(result)
                }
            }, false)
        }
    }

    /**
     * Read-only counterpart of updateDeviceSettingByRoom. It applies the same checks and response
     * validation, and it also returns null when the server's trigger is not recognised.
     */
    suspend fun getDeviceSettingByRoom(roomId: Long): PushNotificationTrigger? {
        return suspendCancellableCoroutine {
            if (!isAvailable()) {
                it.resumeWithException(NetworkException.createDefault())
                return@suspendCancellableCoroutine
            }

            if (roomId <= 0) {
                it.resumeWithException(IllegalStateException("Room ID is required positive number"))
                return@suspendCancellableCoroutine
            }

            val params = CwAPIParams<String, Any>(2)
            params["device_id"] = deviceId
            params["room_id"] = roomId

            CwAPIClient.request("get_mobile_push_device_notification_setting_by_room", params, { status: Status, responseJson: JsonObject ->
                if (status.isFailure) {
                    it.resumeWithException(IllegalStateException("Get mobile push device notification setting by room is failure"))
                } else {
                    val result = try {
                        parseTriggerResponse(this, roomId, responseJson)
                    } catch (e: Throwable) {
                        it.resumeWithException(e)
                        return@request
                    }
                    it.resume(result)
                }
            }, false)
        }
    }

    /**
     * Unlike the per-room methods, the network check here throws before suspending.
     */
    suspend fun getDeviceSetting(): PushNotificationSetting {
        if (!isAvailable()) {
            throw NetworkException.createDefault()
        }

        // Only the device id is sent, so the reply describes the device's settings as a whole.
        val params = CwAPIParams<String, Any>()
        params["device_id"] = deviceId

        return suspendCancellableCoroutine {
            CwAPIClient.request("get_mobile_push_device_notification_setting", params, { status: Status, responseJson: JsonObject ->
                if (status.isFailure) {
                    it.resumeWithException(IllegalStateException("Get mobile push device notification setting is failure"))
                } else {
                    val result = try {
                        fromJson(responseJson)
                    } catch (e: Throwable) {
                        it.resumeWithException(e)
                        return@request
                    }
                    // The parsed setting is saved to the DAO before the caller resumes.
                    PushNotificationDao.savePushNotificationSetting(result)
                    it.resume(result)
                }
            }, false)
        }
    }

    /**
     * Checks that the reply belongs to this request: the device id must equal setting.deviceId,
     * and room_id must be present. Unlike fromJson, an unrecognised trigger comes back as null
     * instead of throwing.
     */
    private fun parseTriggerResponse(setting: PushNotificationSetting, roomId: Long, jsonObj: JsonObject): PushNotificationTrigger? {
        val deviceId = (jsonObj["device_id"] as? JsonPrimitive)?.content
        if (deviceId == null) {
            throw IllegalStateException("New device id is empty")
        } else {
            if (deviceId != setting.deviceId) {
                throw IllegalStateException("Request device id and get device is not same")
            }
        }

        // A reply carrying a different room, such as 43 for a request about 42, throws instead of
        // returning another room's trigger.
        val room = (jsonObj["room_id"] as? JsonPrimitive)?.longOrNull
        if (room == null) {
            throw IllegalStateException("New room id is empty")
        } else {
            if (room != roomId) {
                throw IllegalStateException("Request room id and get room id is not same")
            }
        }

        val trigger = PushNotificationTrigger
                .fromSearchValue((jsonObj["notification_trigger"] as? JsonPrimitive)?.content
                        ?: throw IllegalStateException("New trigger is empty"), false)
        // This can be null, and the public per-room methods pass that null on to their callers.
        return trigger
    }

    /**
     * timeZone takes part in equality, so two settings parsed under different default zones are
     * not equal even if the JSON was identical.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationSetting) return false
        if (deviceId != other.deviceId) return false
        if (notificationTrigger != other.notificationTrigger) return false
        if (holidaySetting != other.holidaySetting) return false
        if (offTimeSetting != other.offTimeSetting) return false
        if (messageDisplaySetting != other.messageDisplaySetting) return false
        if (timeZone != other.timeZone) return false

        return true
    }

    /**
     * Combines the same six fields as equals with the 31 multiplier, hashing null fields as 0, so
     * equal objects get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + notificationTrigger.hashCode()
        result = 31 * result + (holidaySetting?.hashCode() ?: 0)
        result = 31 * result + (offTimeSetting?.hashCode() ?: 0)
        result = 31 * result + (messageDisplaySetting?.hashCode() ?: 0)
        result = 31 * result + timeZone.hashCode()
        return result
    }

    /**
     * Lists all six fields, including the device id, in constructor order.
     */
    override fun toString(): String {
        return "PushNotificationSetting(deviceId=$deviceId, notificationTrigger=$notificationTrigger, holidaySetting=$holidaySetting, offTimeSetting=$offTimeSetting, messageDisplaySetting=$messageDisplaySetting, timeZone=$timeZone)"
    }
}
