/*
 * Decodes the required is_target_user Boolean from JSON; with no default value, a missing key
 * makes decoding fail.
 */
package com.pelnorel.android.repository.datasource.usergrowth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DirectChatMentionABTestConditionResponse(
    @SerialName("is_target_user")
    val isTargetUser: Boolean
)
