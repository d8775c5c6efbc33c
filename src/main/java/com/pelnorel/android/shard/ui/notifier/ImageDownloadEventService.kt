/*
 * One class implements both download interfaces, and its module-internal shared flow has no replay
 * or buffer, so events emitted without collectors are dropped.
 */
package com.pelnorel.android.shard.ui.notifier

import com.pelnorel.android.shard.ui.receiver.ImageDownloadEventReceiver
import kotlinx.coroutines.flow.MutableSharedFlow

class ImageDownloadEventService :
    ImageDownloadEventNotifier,
    ImageDownloadEventReceiver {
    internal val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()
}
