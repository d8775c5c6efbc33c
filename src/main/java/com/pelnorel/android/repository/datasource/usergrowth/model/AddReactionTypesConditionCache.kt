/*
 * Immutable cached flag saying whether adding reaction types is feature-limited.
 */
package com.pelnorel.android.repository.datasource.usergrowth.model

data class AddReactionTypesConditionCache(
    val isFeatureLimited: Boolean
)
