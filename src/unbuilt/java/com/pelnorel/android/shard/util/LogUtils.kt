package com.pelnorel.android.shard.util

import com.pelnorel.android.shard.CwApplication
import java.util.concurrent.CancellationException

object LogUtils {

    fun logError(t: Throwable?, message: String?) {
        if (message != null) {
            CwApplication.instance.logger.log(message)
        }
        // Cancellations are expected and are not recorded; a message is still logged when only the
        // message is given.
        if (t !is CancellationException && t != null) {
            CwApplication.instance.logger.recordException(t)
        }
    }

    fun logThrowable(t: Throwable?) {
        logError(t, null)
    }
}
