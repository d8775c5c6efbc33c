/*
 * One process-wide thread pool sized to the CPU count; its unbounded queue makes extra tasks wait
 * instead of being rejected.
 */
package com.pelnorel.android.shard.misc

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

abstract class OperationQueue {
    companion object {
        val executor = run {
            val p = Runtime.getRuntime().availableProcessors()
            val bq = LinkedBlockingQueue<Runnable>()
            ThreadPoolExecutor(p, p, 1, TimeUnit.SECONDS, bq)
        }
    }
}
