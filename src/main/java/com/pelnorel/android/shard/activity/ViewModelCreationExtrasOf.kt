/*
 * Returns a lambda that reads the activity's default ViewModel creation extras on each call.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal fun viewModelCreationExtrasOf(
    activity: ComponentActivity
): () -> CreationExtras = activity::defaultViewModelCreationExtras
