/*
 * Queues held-back requests, then later replays or fails them through the clients of the
 * registered listeners. drainPendingRequests holds the queue's lock throughout: it calls
 * beforeDrain first, handles each queued request, then empties the queue. Each listener is cast to
 * PendingRequestListener, whose client either re-sends the request or supplies the empty JSON
 * object passed on failure.
 */
package com.pelnorel.android.shard.network

import com.pelnorel.android.shard.network.internal.PendingRequest
import java.util.LinkedList

class PendingRequestProcessor {

    /**
     * Iterated under its own monitor in drainPendingRequests, so adding to it without that lock
     * during a drain risks a ConcurrentModificationException.
     */
    val pendingRequests = LinkedList<PendingRequest>()
    val requestListeners = arrayListOf<RequestListener>()

    fun drainPendingRequests(beforeDrain: () -> Unit, isPendingRetry: Boolean) {
        synchronized(pendingRequests) {
            beforeDrain()
            pendingRequests.forEach {
                // On retry, a multipart request goes to the upload path when both file and scope
                // are set, or to the room form path when only params are set; otherwise it fails.
                if (isPendingRetry && it.isMultipart) {
                    if (it.file != null && it.scope != null) {
                        requestListeners.forEach { listener ->
                            (listener as PendingRequestListener).impl.uploadProfileImage(
                                it.command,
                                it.file,
                                it.scope,
                                it.callback
                            )
                        }
                    } else if (it.params != null) {
                        requestListeners.forEach { listener ->
                            (listener as PendingRequestListener).impl.submitRoomForm(
                                it.command,
                                it.params,
                                it.callback
                            )
                        }
                    } else {
                        requestListeners.forEach { listener ->
                            it.callback(Status.Failure, (listener as PendingRequestListener).impl.emptyJsonObject)
                        }
                    }
                } else {
                    // When not retrying, every request fails. Each request is re-sent or failed
                    // once per listener, so two listeners mean two callbacks.
                    if (isPendingRetry) {
                        requestListeners.forEach { listener ->
                            (listener as PendingRequestListener).impl.postRequest(
                                it.command,
                                it.params,
                                it.callback,
                                false
                            )
                        }
                    } else {
                        requestListeners.forEach { listener ->
                            it.callback(Status.Failure, (listener as PendingRequestListener).impl.emptyJsonObject)
                        }
                    }
                }
            }
            // Cleared after processing so that a later drain does not replay or fail the same
            // request again.
            pendingRequests.clear()
        }
    }

    interface RequestListener

    // Gives the drained requests access to the client that re-sends them
    inner class PendingRequestListener(val impl: CwAPIClientImpl) : RequestListener
}
