package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.domain.repository.FeatureFlagRepository
import com.pelnorel.android.shard.model.Feature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WildWestViewModel(
    featureRepository: FeatureFlagRepository,
) : ViewModel() {

    /**
     * Starts empty and is exposed read-only through featureFlags.
     */
    private val flow = MutableStateFlow(emptyList<Feature>())
    val featureFlags = flow.asStateFlow()

    init {
        // There are no feature flags to list, so the mapped list stays empty.
        flow.value = emptyList<Feature>().map { it }
    }

    /**
     * Shows the flag with this key switched to checked.
     */
    fun onFeatureFlagCheckedChange(key: String, checked: Boolean) {
        flow.value = flow.value.map { if (it.key == key) it.copy(isAvailable = checked) else it }
    }
}
