/*
 * Immutable cached flag saying whether the message-read event is feature-limited.
 */
package com.pelnorel.android.repository.datasource.usergrowth.model

data class MessageReadEventConditionCache(
    val isFeatureLimited: Boolean
)
