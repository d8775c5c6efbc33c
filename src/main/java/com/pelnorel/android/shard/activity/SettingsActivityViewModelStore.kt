/*
 * Wraps an activity as a no-argument function that yields its ViewModelStore, looked up when
 * invoked.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SettingsActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
