/*
 * Decodes two required Booleans; the key show_welcome_message differs from the property
 * showsWelcomeMessage, so its SerialName must stay.
 */
package com.pelnorel.android.repository.datasource.usergrowth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyChatOnboardingConditionResponse(
    @SerialName("is_target_user")
    val isTargetUser: Boolean,
    @SerialName("show_welcome_message")
    val showsWelcomeMessage: Boolean
)
