/*
 * Exception holding a numeric error code. The one-argument constructor gives it an empty message.
 */
package com.pelnorel.android.shard.error

class InvitationLinkException(
    val errorCode: Int,
    message: String
) : IllegalStateException(message) {
    constructor(errorCode: Int) : this(errorCode, "")

    companion object
}
