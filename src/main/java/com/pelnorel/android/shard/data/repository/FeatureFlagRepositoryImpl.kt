/*
 * Creates its own FeatureFlags instance and, on construction, reads the "FeatureFlags" string set
 * from the given SharedPreferences, with an empty set as the default.
 */
package com.pelnorel.android.shard.data.repository

import android.content.SharedPreferences
import com.pelnorel.android.shard.domain.repository.FeatureFlagRepository
import com.pelnorel.android.shard.infrastructure.FeatureFlags

class FeatureFlagRepositoryImpl(
    sharedPreferences: SharedPreferences,
) : FeatureFlagRepository {
    private val featureFlags = FeatureFlags()

    init {
        sharedPreferences.getStringSet("FeatureFlags", emptySet())
    }
}
