/*
 * Closed set of failure kinds: generic, with a message, or out-of-memory.
 */
package com.pelnorel.android.shard.network

sealed class FailureType {
    data object Error: FailureType()
    data class ErrorWithMessage(val message: String): FailureType()
    object OutOfMemory: FailureType()
}
