/*
 * Wraps an activity as a function object that returns the activity's default ViewModel factory,
 * read again on each call.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
