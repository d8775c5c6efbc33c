/*
 * Implements both share interfaces; the internal shared flow keeps no replay or buffer, so emit
 * waits for current collectors.
 */
package com.pelnorel.android.shard.ui.notifier

import com.pelnorel.android.shard.ui.receiver.ImageShareEventReceiver
import kotlinx.coroutines.flow.MutableSharedFlow

class ImageShareEventService :
    ImageShareEventNotifier,
    ImageShareEventReceiver {
    internal val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()
}
