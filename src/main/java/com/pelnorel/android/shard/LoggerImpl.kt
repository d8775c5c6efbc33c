/*
 * Forwards log messages and exceptions to Firebase Crashlytics, but only when the caller asks for
 * recording.
 */
package com.pelnorel.android.shard

import com.pelnorel.android.core.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.CancellationException

class LoggerImpl(private val crashlytics: FirebaseCrashlytics) : Logger {

    override fun log(throwable: Throwable?, tag: String, shouldRecord: Boolean, message: String?) {
        // The tag is not used here; when shouldRecord is false, nothing reaches Crashlytics.
        if (shouldRecord) {
            recordLog(message = message, throwable = throwable)
        }
    }

    override fun recordLog(message: String?, throwable: Throwable?) {
        if (message != null) {
            crashlytics.log(message)
        }
        // Cancellation, including coroutine cancellation on the JVM, is normal control flow, so it
        // is not reported as an exception.
        if (throwable != null && throwable !is CancellationException) crashlytics.recordException(throwable)
    }
}
