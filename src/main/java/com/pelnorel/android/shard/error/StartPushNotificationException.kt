package com.pelnorel.android.shard.error

/**
 * Carries two codes and no message.
 */
class StartPushNotificationException(
    val firstCode: Int,
    val secondCode: Int
) : RuntimeException() {

    companion object
}
