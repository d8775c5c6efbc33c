/*
 * Decodes a JSON object with one required Boolean, is_feature_limited; a missing key makes
 * decoding fail.
 */
package com.pelnorel.android.repository.datasource.usergrowth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddReactionTypesResponse(
    @SerialName("is_feature_limited")
    val isFeatureLimited: Boolean
)
