/*
 * Supplies the activity's default view-model factory as a function value, looked up from the
 * activity on each invocation.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RoomAddDefaultFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
