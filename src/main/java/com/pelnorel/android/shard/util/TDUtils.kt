/*
 * Declares the analytics calls used across the app, with a companion object for static access. The
 * short room-event helpers all end in trackActionWithRoom with no extra data. The companion
 * forwards every call to the registered instance.
 */
package com.pelnorel.android.shard.util

import com.quavavio.android.QuavaVio

/**
 * Sends the app's analytics events. It is implemented by TDUtilsImpl.
 */
interface TDUtils {

    fun trackDebugEvent(roomId: Long, action: String)

    fun trackAction(action: String, data: Map<String, Any?>?)

    fun trackActionWithRoom(action: String, roomId: Long, data: Map<String, Any?>?)

    fun trackCampaignAction(
        campaignId: String,
        campaignName: String,
        displayType: Int,
        testMode: Boolean,
        text: String,
        url: String,
        action: String
    )

    fun getCommonProperties(): LinkedHashMap<String, Any?>

    fun trackMessageEvent(action: String, isMyMessage: Boolean, createdAt: Long, messageId: String, roomId: Long, isDeleted: Boolean?)

    val quavaVio: QuavaVio

    fun getRoomType(roomId: Long): String

    /**
     * dispatchDefault, sendEvent, sendRoomEvent and trackRoomEvent below only delegate here, so
     * changing this default changes all five.
     */
    fun trackEvent(roomId: Long, action: String) = trackActionWithRoom(action, roomId, null)

    fun dispatchDefault(roomId: Long, action: String) = trackEvent(roomId, action)

    fun sendEvent(roomId: Long, action: String) = trackEvent(roomId, action)

    fun sendRoomEvent(roomId: Long, action: String) = trackEvent(roomId, action)

    fun trackRoomEvent(roomId: Long, action: String) = trackEvent(roomId, action)

    /**
     * Static access for callers that have no injected instance: the one instance the component
     * creates registers itself here when it is created.
     */
    companion object {
        // Reading instance before it is assigned throws UninitializedPropertyAccessException, so
        // every companion member fails until then.
        lateinit var instance: TDUtils

        fun track(action: String, roomId: Long, data: Map<String, Any?>?) = instance.trackActionWithRoom(action, roomId, data)

        // Unlike the instance method trackEvent(roomId, action), this one takes the action first
        // and passes data through unchanged.
        fun trackEvent(action: String, roomId: Long, data: Map<String, Any?>?) = track(action, roomId, data)

        fun quavaVio(): QuavaVio = instance.quavaVio

        val quavaVio: QuavaVio get() = instance.quavaVio

        fun getRoomType(roomId: Long): String = instance.getRoomType(roomId)
    }

}
