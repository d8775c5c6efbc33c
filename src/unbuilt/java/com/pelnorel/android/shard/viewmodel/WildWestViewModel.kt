package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.domain.repository.FeatureFlagRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WildWestViewModel(
    featureRepository: FeatureFlagRepository,
) : ViewModel() {

    /**
     * Starts empty and is exposed read-only through featureFlags.
     */
    private val flow = MutableStateFlow(emptyList<Any>())
    val featureFlags = flow.asStateFlow()

    init {
        // There are no feature flags to list, so the mapped list stays empty.
        flow.value = emptyList<Any>().map { it }
    }
}
