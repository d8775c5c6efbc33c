package com.pelnorel.android.core

interface Logger {

    fun d(tag: String, message: String)

    /**
     * tag and report default to null and false, so callers may omit them.
     */
    fun e(message: String, throwable: Throwable?, tag: String? = null, report: Boolean = false)

    fun w(message: String, throwable: Throwable?, tag: String? = null, report: Boolean = false)

}
