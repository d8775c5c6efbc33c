package com.pelnorel.android.shard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Hands out the activity's default ViewModel creation extras each time it is invoked, as a
 * provider function.
 */
class RoomSettingsActivityViewModelExtras(private val activity: ComponentActivity) :
    Function0<CreationExtras> {
  override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
