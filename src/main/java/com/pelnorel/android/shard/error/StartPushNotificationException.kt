/*
 * Runtime exception carrying two integers, code and errorCode, and no message.
 */
package com.pelnorel.android.shard.error

class StartPushNotificationException(
    val code: Int,
    val errorCode: Int
) : RuntimeException() {

    companion object
}
