/*
 * Sends to a producer channel without throwing.
 */
package com.pelnorel.android.shard.ext

import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

/**
 * Returns true only when the channel is open and trySend succeeds. A CancellationException thrown
 * during the send gives false.
 */
fun <E> ProducerScope<E>.trySendSafely(element: E) = !isClosedForSend && try {
  trySend(element).isSuccess
} catch (e: CancellationException) {
  false
}
