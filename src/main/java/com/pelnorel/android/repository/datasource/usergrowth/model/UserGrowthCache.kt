/*
 * Top-level user-growth cache in two parts, either of which may be null.
 */
package com.pelnorel.android.repository.datasource.usergrowth.model

data class UserGrowthCache(
    val internalTestConditionCache: InternalTestConditionCache?,
    val userGrowthConditionCache: UserGrowthConditionCache?
)
