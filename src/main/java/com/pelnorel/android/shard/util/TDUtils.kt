package com.pelnorel.android.shard.util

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

    companion object

}
