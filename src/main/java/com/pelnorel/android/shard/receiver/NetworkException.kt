/*
 * Unchecked exception carrying a status code; createDefault uses 0.
 */
package com.pelnorel.android.shard.receiver

class NetworkException(
    val statusCode: Int
) : RuntimeException() {

    companion object {
        fun createDefault(): NetworkException {
            return NetworkException(0)
        }
    }
}
