/*
 * Runtime exception holding an integer code. create() builds one with code 0.
 */
package com.pelnorel.android.shard.error

class NetworkException(val code: Int) : RuntimeException() {

    companion object {
        fun create(): NetworkException {
            return NetworkException(0)
        }
    }
}
