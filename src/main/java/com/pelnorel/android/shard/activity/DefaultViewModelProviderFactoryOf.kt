/*
 * Returns a lambda that reads the activity's default ViewModel factory property each time it is
 * invoked.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun defaultViewModelProviderFactoryOf(
    activity: ComponentActivity
): () -> ViewModelProvider.Factory = activity::defaultViewModelProviderFactory
