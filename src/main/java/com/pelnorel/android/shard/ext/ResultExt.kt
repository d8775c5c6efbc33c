package com.pelnorel.android.shard.ext

import app.error.AppUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

inline fun <T> Result<T>.requireValue(): T {
  val value = getOrNull()
  // Throws IllegalStateException on a failed Result, and also on a success whose value is null.
  checkNotNull(value) { "value is null. should check [isSuccess] returns true before calling [get]." }
  return value
}

/**
 * The failure carries an IllegalStateException with this text as its message.
 */
fun String.failureFromMessage(): Result<Nothing> = AppUtils.failureFromMessage(this)

/**
 * Resumes a caller that waits for a Result with the failure as its value.
 */
fun CancellableContinuation<Any>.resumeWithFailure(failure: Result<Nothing>) = resume(failure)

/**
 * Resumes a caller that waits for a Result with a success that carries no data.
 */
fun CancellableContinuation<Any>.resumeUnit() = resume(Result.success(Unit))
