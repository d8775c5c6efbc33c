package com.pelnorel.android.shard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's ViewModelStore on each invocation, so view models land in that activity's
 * store.
 */
class RoomSettingsActivityViewModelStore(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
