/*
 * Returns a lambda that reads the activity's ViewModelStore each time it is called.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun viewModelStoreOf(
    activity: ComponentActivity
): () -> ViewModelStore = activity::viewModelStore
