/*
 * Supplies the activity's default view-model creation extras as a no-argument function, reading
 * them again on every call.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CwLiveActivityDefaultCreationExtras(
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
