/*
 * Returns the success value, throwing IllegalStateException on failure or a null value.
 */
package com.pelnorel.android.core.ext

fun <T> Result<T>.requireSuccessValue(): T {
    return checkNotNull(getOrNull()) {
        "value is null. should check [isSuccess] returns true before calling [get]."
    }
}
