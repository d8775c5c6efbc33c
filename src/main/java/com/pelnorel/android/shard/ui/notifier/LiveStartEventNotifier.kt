package com.pelnorel.android.shard.ui.notifier

/**
 * Tells the open screens that the user asked to start a live call from a link or a menu.
 */
interface LiveStartEventNotifier {
    suspend fun notifyLiveStart(id: String, type: LiveType, liveStartTime: Long)

    /**
     * label is the type as live links write it.
     */
    enum class LiveType(val label: String) {
        Video("video"),
        Voice("voice"),
    }
}
