/*
 * Creates a new TimelineScrollListener on every invocation, so no listener is shared between
 * calls.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.view.TimelineScrollListener

object TimelineScrollListenerFactory : () -> TimelineScrollListener {
    override fun invoke() = TimelineScrollListener()
}
