/*
 * Returns the activity's default view model creation extras, read again on every call.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TimelineActivityViewModelCreationExtras(val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke() = activity.defaultViewModelCreationExtras
}
