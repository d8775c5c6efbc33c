/*
 * Decodes the required is_feature_limited Boolean from JSON, with the same shape as
 * AddReactionTypesResponse.
 */
package com.pelnorel.android.repository.datasource.usergrowth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageReadEventResponse(
    @SerialName("is_feature_limited")
    val isFeatureLimited: Boolean
)
