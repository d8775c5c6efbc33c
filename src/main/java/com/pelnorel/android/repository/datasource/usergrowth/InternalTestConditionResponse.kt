/*
 * Decodes the required is_internal_test_user Boolean from JSON into isInternalTestUser.
 */
package com.pelnorel.android.repository.datasource.usergrowth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InternalTestConditionResponse(
    @SerialName("is_internal_test_user")
    val isInternalTestUser: Boolean
)
