/*
 * Serializable response whose two top-level sections are optional; each defaults to null when its
 * key is absent.
 */
package com.pelnorel.android.repository.datasource.usergrowth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserGrowthResponse(
    @SerialName("internal_test")
    val internalTestConditionResponse: InternalTestConditionResponse? = null,
    @SerialName("user_growth")
    val userGrowthConditionResponse: UserGrowthConditionResponse? = null
)
