/*
 * Signals locked authorization; its message is fixed and takes no arguments.
 */
package com.pelnorel.android.shard.network

class AuthorizeLockException : Exception("Other account has locked authorization") {
    override val message: String = "Other account has locked authorization"
}
