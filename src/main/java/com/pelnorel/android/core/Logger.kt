/*
 * Defines one log method that every shorthand calls. d never records, while e and w pass report
 * through as shouldRecord and turn a null tag into an empty string. logWithError logs only a
 * throwable, with no message.
 */
package com.pelnorel.android.core

interface Logger {

    /**
     * Records message and throwable only when shouldRecord is true.
     */
    fun log(throwable: Throwable?, tag: String, shouldRecord: Boolean, message: String?)

    fun recordLog(message: String?, throwable: Throwable?)

    fun logWithError(tag: String, throwable: Throwable?, shouldRecord: Boolean = false) =
        log(throwable, tag, shouldRecord, null)

    fun d(tag: String, message: String) = log(null, tag, false, message)

    fun e(message: String, throwable: Throwable?, tag: String? = null, report: Boolean = false) =
        log(throwable, tag.orEmpty(), report, message)

    fun w(message: String, throwable: Throwable?, tag: String? = null, report: Boolean = false) =
        log(throwable, tag.orEmpty(), report, message)

}
