/*
 * Declares a contract for reporting keyboard Opened and Closed events to a callback.
 */
package com.pelnorel.android.shard.view.keyboard

interface KeyboardVisibilityEventNotifier {
    enum class Event {
        Opened,
        Closed,
    }

    fun setListener(listener: (Event) -> Unit)
}
