/*
 * Records errors through the application's logger. A message and a throwable are logged as two
 * separate recordLog calls.
 */
package com.pelnorel.android.shard.util

import com.pelnorel.android.shard.CwApplication
import java.util.concurrent.CancellationException

object LogUtils {

    fun logError(t: Throwable?, message: String? = null) {
        if (message != null) {
            CwApplication.instance.logger.get().recordLog(message, null)
        }
        // CancellationException is skipped, so cancelled coroutines add no error entry; with both
        // arguments null nothing is logged.
        if (t !is CancellationException && t != null) {
            CwApplication.instance.logger.get().recordLog(null, t)
        }
    }

    fun error(t: Throwable?, message: String?) = logError(t, message)

    fun logThrowable(t: Throwable?) {
        logError(t, null)
    }
}
