/*
 * Wraps a MutableStateFlow whose value is also stored in a SavedStateHandle under key, read once
 * at construction.
 */
package com.pelnorel.android.core.coroutines

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

class MutableSavedStateFlow<T>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    defaultValue: T,
) {

    /**
     * Starts from the saved value under key, falling back to defaultValue when none is stored.
     */
    val flow: MutableStateFlow<T> = MutableStateFlow(savedStateHandle[key] ?: defaultValue)

    fun update(function: (T) -> T) {
        while (true) {
            val prevValue = flow.value
            val nextValue = function(prevValue)
            // Retries until function was applied to an unchanged value, so function may run more
            // than once. Only update writes the handle, not direct writes to flow.
            if (flow.compareAndSet(prevValue, nextValue)) {
                savedStateHandle[key] = flow.value
                return
            }
        }
    }

}
