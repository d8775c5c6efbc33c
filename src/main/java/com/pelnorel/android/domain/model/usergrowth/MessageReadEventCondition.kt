/*
 * Wraps a single flag saying whether message-read events are feature-limited.
 */
package com.pelnorel.android.domain.model.usergrowth

data class MessageReadEventCondition(
    val isFeatureLimited: Boolean
)
