package com.pelnorel.android.core.ext

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.SendChannel

/**
 * Never suspends; false when closed or the element is not accepted.
 */
fun <E> SendChannel<E>.trySendSafely(element: E): Boolean =
    try {
        !isClosedForSend && trySend(element).isSuccess
    } catch (e: CancellationException) {
        // Cancellation is swallowed and reported as not sent.
        false
    }
