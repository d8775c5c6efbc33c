/*
 * Sends in-app update events; push is a suspend function, so it must be called from a coroutine.
 */
package com.pelnorel.android.feature.inappupdate.event

/**
 * イベントを通知するアウター
 */
interface InAppUpdateEventNotifier {
    suspend fun push(event: InAppUpdateEvent)
}
